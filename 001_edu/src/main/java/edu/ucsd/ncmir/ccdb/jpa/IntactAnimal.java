/*
 * Maps each intact_animal row to an object with an id and a description, and gives access to the
 * physical specimens that refer to it. Three named queries select all rows, the row with a given
 * id, or the rows with an exact description. Equality and hashing use the id only.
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
@Table(name = "intact_animal")
@NamedQueries({
    // The description query uses plain equality, so a value differing only in case or trailing
    // spaces finds nothing. Nothing marks that column unique, so it can return several rows.
    @NamedQuery(name = "IntactAnimal.findAll", query = "SELECT i FROM IntactAnimal i"),
    @NamedQuery(name = "IntactAnimal.findByIntactAnimalId", query = "SELECT i FROM IntactAnimal i WHERE i.intactAnimalId = :intactAnimalId"),
    @NamedQuery(name = "IntactAnimal.findByIntactAnimalDesc", query = "SELECT i FROM IntactAnimal i WHERE i.intactAnimalDesc = :intactAnimalDesc")})
public class IntactAnimal implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "intact_animal_id")
    private Integer intactAnimalId;
    @Column(name = "intact_animal_desc")
    private String intactAnimalDesc;
    // Owned by PhysicalSpecimen.intactAnimalId, so setting this side alone does not change the
    // foreign key in the database.
    @OneToMany(mappedBy = "intactAnimalId")
    private Collection<PhysicalSpecimen> physicalSpecimenCollection;

    public IntactAnimal() {
    }

    public IntactAnimal(Integer intactAnimalId) {
        this.intactAnimalId = intactAnimalId;
    }

    public Integer getIntactAnimalId() {
        return intactAnimalId;
    }

    public void setIntactAnimalId(Integer intactAnimalId) {
        this.intactAnimalId = intactAnimalId;
    }

    public String getIntactAnimalDesc() {
        return intactAnimalDesc;
    }

    public void setIntactAnimalDesc(String intactAnimalDesc) {
        this.intactAnimalDesc = intactAnimalDesc;
    }

    public Collection<PhysicalSpecimen> getPhysicalSpecimenCollection() {
        return physicalSpecimenCollection;
    }

    public void setPhysicalSpecimenCollection(Collection<PhysicalSpecimen> physicalSpecimenCollection) {
        this.physicalSpecimenCollection = physicalSpecimenCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unset id hashes to 0, so every unsaved instance lands in the same bucket.
        hash += (intactAnimalId != null ? intactAnimalId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof IntactAnimal)) {
            return false;
        }
        IntactAnimal other = (IntactAnimal) object;
        // Only ids are compared: id 12 equals id 12 whatever the descriptions, and a null id
        // equals only another null id.
        if ((this.intactAnimalId == null && other.intactAnimalId != null) || (this.intactAnimalId != null && !this.intactAnimalId.equals(other.intactAnimalId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "edu.ucsd.ncmir.ccdb.jpa.IntactAnimal[intactAnimalId=" + intactAnimalId + "]";
    }
    
}
