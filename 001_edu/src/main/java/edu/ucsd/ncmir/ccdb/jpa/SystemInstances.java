/*
 * Maps a row of system_instances, a string-keyed instance of one SystemTypes kind, referenced by
 * AnatomicalSystemJunctions rows. The type link is owned here through system_type_id.
 * SystemTypes.systemInstancesCollection reads it back, so only this field decides the stored
 * foreign key.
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
@Table(name = "system_instances")
public class SystemInstances implements Serializable {
    /**
     * This is a string key with no generator, supplied by the caller.
     */
    @Id
    @Column(name = "system_inst_id")
    private String systemInstId;
    private String notes;
    /**
     * This is the owning side of the link to SystemTypes. It is eager by default, and the column
     * is written from the referenced type's key.
     */
    @ManyToOne
    @JoinColumn(name = "system_type_id")
    private SystemTypes systemTypeId;
    /**
     * This is the inverse side, filled through the systemInstId field of
     * AnatomicalSystemJunctions. Changes to this set alone are not stored.
     */
    @OneToMany(mappedBy = "systemInstId")
    private Set<AnatomicalSystemJunctions> anatomicalSystemJunctionsCollection;
    private static final long serialVersionUID = 1L;

    public SystemInstances() {
    }

    public String getSystemInstId() {
        return systemInstId;
    }

    public void setSystemInstId(String systemInstId) {
        this.systemInstId = systemInstId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public SystemTypes getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(SystemTypes systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public Set<AnatomicalSystemJunctions> getAnatomicalSystemJunctionsCollection() {
        return anatomicalSystemJunctionsCollection;
    }

    public void setAnatomicalSystemJunctionsCollection(Set<AnatomicalSystemJunctions> anatomicalSystemJunctionsCollection) {
        this.anatomicalSystemJunctionsCollection = anatomicalSystemJunctionsCollection;
    }
}
