/*
 * Maps a row of system_types, a system kind with an ontology id, a preferred name, an ontology
 * URI, a reference URL and notes. It lists the SystemInstances rows that point to it through
 * SystemInstances.systemTypeId, which owns the link, so this side only reads it.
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
@Table(name = "system_types")
public class SystemTypes implements Serializable {
    /**
     * The Integer key has no generator. Set it through the setter or the one-argument constructor
     * before persisting.
     */
    @Id
    @Column(name = "system_type_id")
    private Integer systemTypeId;
    @Column(name = "system_onto_id")
    private String systemOntoId;
    @Column(name = "preferred_system_name")
    private String preferredSystemName;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "reference_url")
    private String referenceUrl;
    private String notes;
    /**
     * Read from SystemInstances rows whose system_type_id equals this key, lazily by default.
     * Membership changes only take effect through SystemInstances.setSystemTypeId.
     */
    @OneToMany(mappedBy = "systemTypeId")
    private Set<SystemInstances> systemInstancesCollection;
    private static final long serialVersionUID = 1L;

    public SystemTypes() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public SystemTypes(Integer systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public Integer getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(Integer systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public String getSystemOntoId() {
        return systemOntoId;
    }

    public void setSystemOntoId(String systemOntoId) {
        this.systemOntoId = systemOntoId;
    }

    public String getPreferredSystemName() {
        return preferredSystemName;
    }

    public void setPreferredSystemName(String preferredSystemName) {
        this.preferredSystemName = preferredSystemName;
    }

    public String getOntoUri() {
        return ontoUri;
    }

    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public void setReferenceUrl(String referenceUrl) {
        this.referenceUrl = referenceUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the stored set itself, so callers share this entity's collection.
     */
    public Set<SystemInstances> getSystemInstancesCollection() {
        return systemInstancesCollection;
    }

    public void setSystemInstancesCollection(Set<SystemInstances> systemInstancesCollection) {
        this.systemInstancesCollection = systemInstancesCollection;
    }
    
}
