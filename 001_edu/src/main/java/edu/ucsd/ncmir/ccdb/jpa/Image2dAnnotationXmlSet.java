/*
 * Maps an image2d_annotation_xml_set row that pairs an ImageInfo row with an XmlFile row through
 * two owned foreign keys; ImageInfo sees these rows through its inverse set.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "image2d_annotation_xml_set")
public class Image2dAnnotationXmlSet implements Serializable {
    /**
     * A Long key, unlike ImageInfo's Integer key, and assigned by the caller since no generator is
     * declared.
     */
    @Id
    @Column(name = "image2d_annotation_xml_set_id")
    private Long image2dAnnotationXmlSetId;
    /**
     * Owning side of ImageInfo.image2dAnnotationXmlSetCollection, so setting this field is what
     * stores the image_info_id column.
     */
    @ManyToOne
    @JoinColumn(name = "image_info_id")
    private ImageInfo imageInfoId;
    @ManyToOne
    @JoinColumn(name = "xml_file_id")
    private XmlFile xmlFileId;
    private static final long serialVersionUID = 1L;

    public Image2dAnnotationXmlSet() {
    }

    public Long getImage2dAnnotationXmlSetId() {
        return image2dAnnotationXmlSetId;
    }

    public void setImage2dAnnotationXmlSetId(Long image2dAnnotationXmlSetId) {
        this.image2dAnnotationXmlSetId = image2dAnnotationXmlSetId;
    }

    public ImageInfo getImageInfoId() {
        return imageInfoId;
    }

    public void setImageInfoId(ImageInfo imageInfoId) {
        this.imageInfoId = imageInfoId;
    }

    public XmlFile getXmlFileId() {
        return xmlFileId;
    }

    public void setXmlFileId(XmlFile xmlFileId) {
        this.xmlFileId = xmlFileId;
    }
    
}
