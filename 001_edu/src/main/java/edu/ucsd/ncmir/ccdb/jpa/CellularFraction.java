/*
 * Describes a cellular fraction with a text description and lists three kinds of rows that point
 * to it: ProjectToSubcellularFraction, CellularfractionTypeJunction and Subject. All three sets
 * are inverse sides, so the foreign keys live in those entities and are changed there, not here.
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
@Table(name = "cellular_fraction")
public class CellularFraction implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Integer key with no generator, assigned by the caller.
     */
    @Id
    @Column(name = "cellular_fraction_id")
    private Integer cellularFractionId;
    @Column(name = "cellular_fraction_desc")
    private String cellularFractionDesc;
    /**
     * Mapped by ProjectToSubcellularFraction.subcellularFractionId, a name that differs from this
     * entity's; the mappedBy string must match that field exactly, so renaming it there breaks
     * this mapping.
     */
    @OneToMany(mappedBy = "subcellularFractionId")
    private Set<ProjectToSubcellularFraction> projectToSubcellularFractionCollection;
    /**
     * CellularfractionTypeJunction.cellularFractionId owns this link; each junction also points at
     * a SubcellularInstances row, so this set leads from a fraction to its subcellular instances.
     */
    @OneToMany(mappedBy = "cellularFractionId")
    private Set<CellularfractionTypeJunction> cellularfractionTypeJunctionCollection;
    @OneToMany(mappedBy = "cellularFractionId")
    private Set<Subject> subjectCollection;

    public Integer getCellularFractionId() {
        return cellularFractionId;
    }

    public void setCellularFractionId(Integer cellularFractionId) {
        this.cellularFractionId = cellularFractionId;
    }

    public String getCellularFractionDesc() {
        return cellularFractionDesc;
    }

    public void setCellularFractionDesc(String cellularFractionDesc) {
        this.cellularFractionDesc = cellularFractionDesc;
    }

    public Set<ProjectToSubcellularFraction> getProjectToSubcellularFractionCollection() {
        return projectToSubcellularFractionCollection;
    }

    public void setProjectToSubcellularFractionCollection(Set<ProjectToSubcellularFraction> projectToSubcellularFractionCollection) {
        this.projectToSubcellularFractionCollection = projectToSubcellularFractionCollection;
    }

    public Set<CellularfractionTypeJunction> getCellularfractionTypeJunctionCollection() {
        return cellularfractionTypeJunctionCollection;
    }

    public void setCellularfractionTypeJunctionCollection(Set<CellularfractionTypeJunction> cellularfractionTypeJunctionCollection) {
        this.cellularfractionTypeJunctionCollection = cellularfractionTypeJunctionCollection;
    }

    public Set<Subject> getSubjectCollection() {
        return subjectCollection;
    }

    public void setSubjectCollection(Set<Subject> subjectCollection) {
        this.subjectCollection = subjectCollection;
    }

}
