/*
 * Maps the param_file_types lookup table through JPA: each row names a kind of parameter file, and
 * the ParamFiles that use that kind are reachable from it as a set.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "param_file_types")
public class ParamFileTypes implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The key has no generator and there is no id constructor, so setParamFileTypeId must run
     * before the entity is persisted.
     */
    @Id
    @Column(name = "param_file_type_id")
    private Integer paramFileTypeId;
    
    @Column(name = "param_file_type")
    private String paramFileType;
    
    private String notes;
    
    /**
     * Inverse side, owned by the paramFileTypeId field in ParamFiles; editing only this set does
     * not change which type a file has.
     */
    @OneToMany(mappedBy = "paramFileTypeId")
    private Set<ParamFiles> paramFilesCollection;

    public ParamFileTypes() {
    }

    public Integer getParamFileTypeId() {
        return paramFileTypeId;
    }

    public void setParamFileTypeId(Integer paramFileTypeId) {
        this.paramFileTypeId = paramFileTypeId;
    }

    public String getParamFileType() {
        return paramFileType;
    }

    public void setParamFileType(String paramFileType) {
        this.paramFileType = paramFileType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Set<ParamFiles> getParamFilesCollection() {
        return paramFilesCollection;
    }

    public void setParamFilesCollection(Set<ParamFiles> paramFilesCollection) {
        this.paramFilesCollection = paramFilesCollection;
    }
    
}
