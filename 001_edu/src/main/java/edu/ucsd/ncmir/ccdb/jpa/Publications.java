/*
 * Maps publication rows keyed by publication_id, with a description, a PubMed identifier kept as
 * text and the inverse set of junction rows that tie a publication to publication sets. With no
 * @Table, the table name defaults to the entity name.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Publications implements Serializable {
    /**
     * No generator is declared, so publicationId must be set before persisting.
     */
    @Id
    @Column(name = "publication_id")
    private Integer publicationId;
    @Column(name = "publication_desc")
    private String publicationDesc;
    @Column(name = "pubmed_id")
    private String pubmedId;
    /**
     * Filled from PublicationJunction rows whose publicationId field points here; changing this
     * set alone writes nothing.
     */
    @OneToMany(mappedBy = "publicationId")
    private Set<PublicationJunction> publicationJunctionCollection;
    private static final long serialVersionUID = 1L;

    public Publications() {
    }

    public Integer getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(Integer publicationId) {
        this.publicationId = publicationId;
    }

    public String getPublicationDesc() {
        return publicationDesc;
    }

    public void setPublicationDesc(String publicationDesc) {
        this.publicationDesc = publicationDesc;
    }

    public String getPubmedId() {
        return pubmedId;
    }

    public void setPubmedId(String pubmedId) {
        this.pubmedId = pubmedId;
    }

    public Set<PublicationJunction> getPublicationJunctionCollection() {
        return publicationJunctionCollection;
    }

    public void setPublicationJunctionCollection(Set<PublicationJunction> publicationJunctionCollection) {
        this.publicationJunctionCollection = publicationJunctionCollection;
    }

}
