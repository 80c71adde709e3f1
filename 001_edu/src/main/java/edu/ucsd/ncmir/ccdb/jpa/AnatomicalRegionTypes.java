/*
 * Maps a row of anatomical_region_types, a lookup record with an ontology identifier, a preferred
 * name, an ontology URI and a reference URL. The AnatomicalRegionInst rows that point to it are
 * exposed as an inverse-side set. There are two constructors: a no-argument one for the JPA
 * provider, and one that sets only the key.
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
@Table(name = "anatomical_region_types")
public class AnatomicalRegionTypes implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * An Integer key with no generator. Its value comes from the setter or from the one-argument
     * constructor.
     */
    @Id
    @Column(name = "anatomical_region_id")
    private Integer anatomicalRegionId;

    /**
     * This field and ontoUri and referenceUrl are plain strings. Nothing here checks their format.
     */
    @Column(name = "anatomical_region_onto_id")
    private String anatomicalRegionOntoId;

    @Column(name = "preferred_anatomical_region_name")
    private String preferredAnatomicalRegionName;

    @Column(name = "onto_uri")
    private String ontoUri;

    @Column(name = "reference_url")
    private String referenceUrl;

    private String notes;

    /**
     * This is the inverse side of AnatomicalRegionInst.anatomicalRegionTypesId. Adding an instance
     * to this set does not link it in the database.
     */
    @OneToMany(mappedBy = "anatomicalRegionTypesId")
    private Set<AnatomicalRegionInst> anatomicalRegionInstCollection;

    /**
     * JPA needs a no-argument constructor to build entities when it loads rows. Every field starts
     * out null.
     */
    public AnatomicalRegionTypes() {
    }

    /**
     * Sets only the key and leaves the other fields and the set null. For example, new
     * AnatomicalRegionTypes(5) assigned to an instance's anatomicalRegionTypesId makes 5 the value
     * written to that foreign-key column.
     */
    public AnatomicalRegionTypes(Integer anatomicalRegionId) {
        this.anatomicalRegionId = anatomicalRegionId;
    }

    /**
     * @return the anatomicalRegionId
     */
    public Integer getAnatomicalRegionId() {
        return this.anatomicalRegionId;
    }

    /**
     * @param anatomicalRegionId the anatomicalRegionId to set
     */
    public void setAnatomicalRegionId(Integer anatomicalRegionId) {
        this.anatomicalRegionId = anatomicalRegionId;
    }

    /**
     * @return the anatomicalRegionOntoId
     */
    public String getAnatomicalRegionOntoId() {
        return this.anatomicalRegionOntoId;
    }

    /**
     * @param anatomicalRegionOntoId the anatomicalRegionOntoId to set
     */
    public void setAnatomicalRegionOntoId(String anatomicalRegionOntoId) {
        this.anatomicalRegionOntoId = anatomicalRegionOntoId;
    }

    /**
     * @return the preferredAnatomicalRegionName
     */
    public String getPreferredAnatomicalRegionName() {
        return this.preferredAnatomicalRegionName;
    }

    /**
     * @param preferredAnatomicalRegionName the preferredAnatomicalRegionName to set
     */
    public void setPreferredAnatomicalRegionName(String preferredAnatomicalRegionName) {
        this.preferredAnatomicalRegionName = preferredAnatomicalRegionName;
    }

    /**
     * @return the ontoUri
     */
    public String getOntoUri() {
        return this.ontoUri;
    }

    /**
     * @param ontoUri the ontoUri to set
     */
    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    /**
     * @return the referenceUrl
     */
    public String getReferenceUrl() {
        return this.referenceUrl;
    }

    /**
     * @param referenceUrl the referenceUrl to set
     */
    public void setReferenceUrl(String referenceUrl) {
        this.referenceUrl = referenceUrl;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the anatomicalRegionInstCollection
     */
    public Set<AnatomicalRegionInst> getAnatomicalRegionInstCollection() {
        // Returns the live set. On an object made by either constructor, it stays null until it is
        // assigned or loaded.
        return this.anatomicalRegionInstCollection;
    }

    /**
     * @param anatomicalRegionInstCollection the anatomicalRegionInstCollection to set
     */
    public void setAnatomicalRegionInstCollection(Set<AnatomicalRegionInst> anatomicalRegionInstCollection) {
        this.anatomicalRegionInstCollection = anatomicalRegionInstCollection;
    }
}
