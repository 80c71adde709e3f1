/*
 * Maps one map_files row to a JPA entity with a description and a many-to-one ImageInfo link
 * through image_info_id. MapFileJunctions rows point here through their mapFileId field, and
 * MicroscopyProducts keeps a matching set keyed on mpid, so junction rows tie map files to
 * products.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "map_files")
public class MapFiles implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "map_file_id")
    private Integer mapFileId;
    @Column(name = "desc_2")
    private String desc2;
    @ManyToOne
    @JoinColumn(name = "image_info_id")
    private ImageInfo imageInfoId;
    /**
     * Inverse side owned by MapFileJunctions.mapFileId: adding to this set without setting that
     * field writes nothing, and the set is null on a new instance until set or loaded.
     */
    @OneToMany(mappedBy = "mapFileId")
    private Set<MapFileJunctions> mapFileJunctionsCollection;

    public Integer getMapFileId() {
        return mapFileId;
    }

    public void setMapFileId(Integer mapFileId) {
        this.mapFileId = mapFileId;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public ImageInfo getImageInfoId() {
        return imageInfoId;
    }

    public void setImageInfoId(ImageInfo imageInfoId) {
        this.imageInfoId = imageInfoId;
    }

    public Set<MapFileJunctions> getMapFileJunctionsCollection() {
        return mapFileJunctionsCollection;
    }

    public void setMapFileJunctionsCollection(Set<MapFileJunctions> mapFileJunctionsCollection) {
        this.mapFileJunctionsCollection = mapFileJunctionsCollection;
    }

}
