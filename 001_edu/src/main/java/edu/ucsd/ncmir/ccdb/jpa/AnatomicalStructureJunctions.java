/*
 * Maps one row of the anatomical_structure_junctions table as a JPA entity that joins an
 * AnatomicalDetails row to a StructureInstances row through two many-to-one foreign keys. Every
 * field has a setter, but only the StructureInstances side can be read back.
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
@Table(name = "anatomical_structure_junctions")
public class AnatomicalStructureJunctions implements Serializable {
    /**
     * No generation strategy is declared, so the caller must set this key through the setter
     * before persisting.
     */
    @Id
    @Column(name = "structure_junction_id")
    private Integer structureJunctionId;
    @ManyToOne
    @JoinColumn(name = "anatomical_details_id")
    private AnatomicalDetails anatomicalDetailsId;
    @ManyToOne
    @JoinColumn(name = "structure_inst_id")
    private StructureInstances structureInstId;
    private static final long serialVersionUID = 1L;

    public void setStructureJunctionId(Integer structureJunctionId) {
        this.structureJunctionId = structureJunctionId;
    }

    public void setAnatomicalDetailsId(AnatomicalDetails anatomicalDetailsId) {
        this.anatomicalDetailsId = anatomicalDetailsId;
    }

    public StructureInstances getStructureInstId() {
        return structureInstId;
    }

    public void setStructureInstId(StructureInstances structureInstId) {
        this.structureInstId = structureInstId;
    }
}
