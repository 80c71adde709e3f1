/*
 * Maps a subject row that may reference an animal pool junction, a cellular fraction, a cultured
 * cell, a processing-step description and a tissue slice. Specimen and SubjectSet rows point back
 * to it. With no @Table annotation, the table name defaults to the entity name Subject. The five
 * many-to-one fields own their foreign key columns here. The two sets are inverse sides read from
 * a subjectId field on each of those entities.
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

@Entity
public class Subject implements Serializable {
    /**
     * The key has no generator, so the caller sets it before persisting.
     */
    @Id
    @Column(name = "subject_id")
    private Integer subjectId;
    /**
     * This is a plain integer column, not a relation, so no entity is loaded from it, unlike the
     * five references below.
     */
    @Column(name = "intact_animal_id")
    private Integer intactAnimalId;
    @Column(name = "specimen_desc")
    private String specimenDesc;
    @Column(name = "subject_desc")
    private String subjectDesc;
    /**
     * Each many-to-one here is optional and eager by default. Loading a Subject therefore also
     * loads whichever references are set, and a null reference writes a null foreign key. Setting,
     * for example, only tissueSliceId leaves the other four columns null.
     */
    @ManyToOne
    @JoinColumn(name = "animal_pool_junction_id")
    private AnimalPoolJunction animalPoolJunctionId;
    @ManyToOne
    @JoinColumn(name = "cellular_fraction_id")
    private CellularFraction cellularFractionId;
    @ManyToOne
    @JoinColumn(name = "cultured_cell_id")
    private CulturedCell culturedCellId;
    @ManyToOne
    @JoinColumn(name = "processingstep_desc_id")
    private ProcessingstepDescription processingstepDescId;
    @ManyToOne
    @JoinColumn(name = "tissue_slice_id")
    private TissueSlice tissueSliceId;
    /**
     * Read from Specimen rows whose subjectId field points here. The set is lazy by default and
     * null on a new Subject until assigned or loaded.
     */
    @OneToMany(mappedBy = "subjectId")
    private Set<Specimen> specimenCollection;
    /**
     * Read from SubjectSet rows through SubjectSet.subjectId, which writes subject_id. A Subject
     * joins a group only when that field is set on the SubjectSet, not by adding to this set.
     */
    @OneToMany(mappedBy = "subjectId")
    private Set<SubjectSet> subjectSetCollection;
    private static final long serialVersionUID = 1L;

    public Subject() {
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getIntactAnimalId() {
        return intactAnimalId;
    }

    public void setIntactAnimalId(Integer intactAnimalId) {
        this.intactAnimalId = intactAnimalId;
    }

    public String getSpecimenDesc() {
        return specimenDesc;
    }

    public void setSpecimenDesc(String specimenDesc) {
        this.specimenDesc = specimenDesc;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public AnimalPoolJunction getAnimalPoolJunctionId() {
        return animalPoolJunctionId;
    }

    public void setAnimalPoolJunctionId(AnimalPoolJunction animalPoolJunctionId) {
        this.animalPoolJunctionId = animalPoolJunctionId;
    }

    public CellularFraction getCellularFractionId() {
        return cellularFractionId;
    }

    public void setCellularFractionId(CellularFraction cellularFractionId) {
        this.cellularFractionId = cellularFractionId;
    }

    public CulturedCell getCulturedCellId() {
        return culturedCellId;
    }

    public void setCulturedCellId(CulturedCell culturedCellId) {
        this.culturedCellId = culturedCellId;
    }

    public ProcessingstepDescription getProcessingstepDescId() {
        return processingstepDescId;
    }

    public void setProcessingstepDescId(ProcessingstepDescription processingstepDescId) {
        this.processingstepDescId = processingstepDescId;
    }

    public TissueSlice getTissueSliceId() {
        return tissueSliceId;
    }

    public void setTissueSliceId(TissueSlice tissueSliceId) {
        this.tissueSliceId = tissueSliceId;
    }

    /**
     * Returns the stored set itself, so changes through it alter this entity's collection but not
     * the foreign keys held by Specimen.
     */
    public Set<Specimen> getSpecimenCollection() {
        return specimenCollection;
    }

    public void setSpecimenCollection(Set<Specimen> specimenCollection) {
        this.specimenCollection = specimenCollection;
    }

    public Set<SubjectSet> getSubjectSetCollection() {
        return subjectSetCollection;
    }

    public void setSubjectSetCollection(Set<SubjectSet> subjectSetCollection) {
        this.subjectSetCollection = subjectSetCollection;
    }
    
}
