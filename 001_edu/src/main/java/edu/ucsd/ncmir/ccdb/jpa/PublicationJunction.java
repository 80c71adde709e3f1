/*
 * Maps publication_junction through JPA, grouping Publications into a PublicationSet: each row
 * places one publication in one set, and a publication may belong to several sets through several
 * rows.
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
@Table(name = "publication_junction")
public class PublicationJunction implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The row's own key, set by the caller before persist because no generator is declared.
     */
    @Id
    @Column(name = "publication_junction_id")
    private Integer publicationJunctionId;
    
    /**
     * This row owns both sides, so sets and publications are linked or unlinked by saving or
     * removing rows of this entity.
     */
    @JoinColumn(name = "publication_set_id")
    @ManyToOne
    private PublicationSet publicationSetId;
    
    @JoinColumn(name = "publication_id")
    @ManyToOne
    private Publications publicationId;

    public PublicationJunction() {
    }

    public Integer getPublicationJunctionId() {
        return publicationJunctionId;
    }

    public void setPublicationJunctionId(Integer publicationJunctionId) {
        this.publicationJunctionId = publicationJunctionId;
    }

    public PublicationSet getPublicationSetId() {
        return publicationSetId;
    }

    public void setPublicationSetId(PublicationSet publicationSetId) {
        this.publicationSetId = publicationSetId;
    }

    public Publications getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(Publications publicationId) {
        this.publicationId = publicationId;
    }
    
}
