/*
 * Maps the publication_set table to a JPA entity keyed by publication_set_id and holds three
 * inverse one-to-many links: to junction rows, to simplified web products and to projects. The
 * rows on the other side own each link through their own many-to-one fields, so these sets only
 * reflect what those rows point at.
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
@Table(name = "publication_set")
public class PublicationSet implements Serializable {
    /**
     * No generator is declared, so the caller must assign the key before persisting.
     */
    @Id
    @Column(name = "publication_set_id")
    private Integer publicationSetId;
    /**
     * Inverse side: the PublicationJunction field publicationSetId owns the join column, so adding
     * to this set alone writes no foreign key.
     */
    @OneToMany(mappedBy = "publicationSetId")
    private Set<PublicationJunction> publicationJunctionCollection;
    /**
     * This one names a field called publicationSet on WebSimplifiedProduct, not publicationSetId,
     * and both names must stay equal.
     */
    @OneToMany(mappedBy = "publicationSet")
    private Set<WebSimplifiedProduct> webSimplifiedProductCollection;
    @OneToMany(mappedBy = "publicationSetId")
    private Set<Project> projectCollection;
    private static final long serialVersionUID = 1L;

    public PublicationSet() {
    }

    public Integer getPublicationSetId() {
        return publicationSetId;
    }

    public void setPublicationSetId(Integer publicationSetId) {
        this.publicationSetId = publicationSetId;
    }

    public Set<PublicationJunction> getPublicationJunctionCollection() {
        return publicationJunctionCollection;
    }

    public void setPublicationJunctionCollection(Set<PublicationJunction> publicationJunctionCollection) {
        this.publicationJunctionCollection = publicationJunctionCollection;
    }

    public Set<WebSimplifiedProduct> getWebSimplifiedProductCollection() {
        return webSimplifiedProductCollection;
    }

    public void setWebSimplifiedProductCollection(Set<WebSimplifiedProduct> webSimplifiedProductCollection) {
        this.webSimplifiedProductCollection = webSimplifiedProductCollection;
    }

    public Set<Project> getProjectCollection() {
        return projectCollection;
    }

    public void setProjectCollection(Set<Project> projectCollection) {
        this.projectCollection = projectCollection;
    }

}
