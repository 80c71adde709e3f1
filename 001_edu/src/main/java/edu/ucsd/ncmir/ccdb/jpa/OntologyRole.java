/*
 * Maps each ontology_role row, which holds a name, a URI, a reference URL and a description under
 * an integer id, and exposes the animal pool junction rows that point to it. Named queries select
 * all rows, or match one column at a time by exact value through a parameter named after the
 * field. Equality and hashing rest only on ontoRoleId.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ontology_role")
@NamedQueries({
    // Each findBy query takes one parameter, which must be bound under exactly the name after the
    // colon. The URI and URL queries compare whole strings, so a prefix or a differently encoded
    // form of the same address does not match.
    @NamedQuery(name = "OntologyRole.findAll", query = "SELECT o FROM OntologyRole o"),
    @NamedQuery(name = "OntologyRole.findByOntoRoleId", query = "SELECT o FROM OntologyRole o WHERE o.ontoRoleId = :ontoRoleId"),
    @NamedQuery(name = "OntologyRole.findByOntoName", query = "SELECT o FROM OntologyRole o WHERE o.ontoName = :ontoName"),
    @NamedQuery(name = "OntologyRole.findByOntoUri", query = "SELECT o FROM OntologyRole o WHERE o.ontoUri = :ontoUri"),
    @NamedQuery(name = "OntologyRole.findByOntoRefUrl", query = "SELECT o FROM OntologyRole o WHERE o.ontoRefUrl = :ontoRefUrl"),
    @NamedQuery(name = "OntologyRole.findByOntoDesc", query = "SELECT o FROM OntologyRole o WHERE o.ontoDesc = :ontoDesc")})
public class OntologyRole implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "onto_role_id")
    private Integer ontoRoleId;
    @Column(name = "onto_name")
    private String ontoName;
    @Column(name = "onto_uri")
    private String ontoUri;
    @Column(name = "onto_ref_url")
    private String ontoRefUrl;
    @Column(name = "onto_desc")
    private String ontoDesc;
    // Inverse side mapped by AnimalPoolJunction.ontoRoleId. That entity's field holds the foreign
    // key and must be set for a link to be saved.
    @OneToMany(mappedBy = "ontoRoleId")
    private Collection<AnimalPoolJunction> animalPoolJunctionCollection;

    // Needed by the persistence provider to create instances when rows are read.
    public OntologyRole() {
    }

    public OntologyRole(Integer ontoRoleId) {
        this.ontoRoleId = ontoRoleId;
    }

    public Integer getOntoRoleId() {
        return ontoRoleId;
    }

    public void setOntoRoleId(Integer ontoRoleId) {
        this.ontoRoleId = ontoRoleId;
    }

    public String getOntoName() {
        return ontoName;
    }

    public void setOntoName(String ontoName) {
        this.ontoName = ontoName;
    }

    public String getOntoUri() {
        return ontoUri;
    }

    public void setOntoUri(String ontoUri) {
        this.ontoUri = ontoUri;
    }

    public String getOntoRefUrl() {
        return ontoRefUrl;
    }

    public void setOntoRefUrl(String ontoRefUrl) {
        this.ontoRefUrl = ontoRefUrl;
    }

    public String getOntoDesc() {
        return ontoDesc;
    }

    public void setOntoDesc(String ontoDesc) {
        this.ontoDesc = ontoDesc;
    }

    public Collection<AnimalPoolJunction> getAnimalPoolJunctionCollection() {
        return animalPoolJunctionCollection;
    }

    public void setAnimalPoolJunctionCollection(Collection<AnimalPoolJunction> animalPoolJunctionCollection) {
        this.animalPoolJunctionCollection = animalPoolJunctionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // With an id of 4 the hash is 4, and an unset id gives 0.
        hash += (ontoRoleId != null ? ontoRoleId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof OntologyRole)) {
            return false;
        }
        OntologyRole other = (OntologyRole) object;
        // Returns false when exactly one id is null or the two differ. Otherwise it returns true,
        // so two new objects with null ids are equal.
        if ((this.ontoRoleId == null && other.ontoRoleId != null) || (this.ontoRoleId != null && !this.ontoRoleId.equals(other.ontoRoleId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.OntologyRole[ontoRoleId=" + ontoRoleId + "]";
    }
    
}
