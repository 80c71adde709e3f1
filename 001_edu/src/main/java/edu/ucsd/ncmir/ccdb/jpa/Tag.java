/*
 * Maps a tag row with a name, an ontology URL, notes, a portal screen name and a modification
 * time. The tag belongs to one TagCategory and is referenced by TaggedMpFile rows. With no @Table
 * annotation, the table name defaults to the entity name Tag. The category link is owned here, and
 * the file set is an inverse side.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class Tag implements Serializable {
    /**
     * The Long key has no generator, so the caller assigns it before persisting.
     */
    @Id
    @Column(name = "tag_id")
    private Long tagId;
    @Column(name = "tag_name")
    private String tagName;
    @Column(name = "onto_url")
    private String ontoUrl;
    private String notes;
    @Column(name = "portal_screenname")
    private String portalScreenname;
    @Column(name = "modified_time")
    private Timestamp modifiedTime;
    /**
     * This is the owning many-to-one to TagCategory, eager by default. The tag_category_id column
     * is written from the category's key and is null when no category is set.
     */
    @ManyToOne
    @JoinColumn(name = "tag_category_id")
    private TagCategory tagCategoryId;
    /**
     * Filled from TaggedMpFile rows through their tagId field. Adding to this set alone stores no
     * tagging, and the set is null on a new Tag until assigned or loaded.
     */
    @OneToMany(mappedBy = "tagId")
    private Set<TaggedMpFile> taggedMpFileCollection;
    private static final long serialVersionUID = 1L;

    public Tag() {
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getOntoUrl() {
        return ontoUrl;
    }

    public void setOntoUrl(String ontoUrl) {
        this.ontoUrl = ontoUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public Timestamp getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Timestamp modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public TagCategory getTagCategoryId() {
        return tagCategoryId;
    }

    public void setTagCategoryId(TagCategory tagCategoryId) {
        this.tagCategoryId = tagCategoryId;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<TaggedMpFile> getTaggedMpFileCollection() {
        return taggedMpFileCollection;
    }

    public void setTaggedMpFileCollection(Set<TaggedMpFile> taggedMpFileCollection) {
        this.taggedMpFileCollection = taggedMpFileCollection;
    }
    
}
