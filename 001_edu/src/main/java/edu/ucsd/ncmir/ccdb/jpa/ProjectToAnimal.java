/*
 * Maps one row of project_to_animal through JPA, an association row that links one Animal to one
 * Project under its own key. Nothing in this class stops the same pair from appearing in two rows.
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
@Table(name = "project_to_animal")
public class ProjectToAnimal implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The row's own key, separate from both foreign keys and not generated here.
     */
    @Id
    @Column(name = "project_to_animal_id")
    private Integer projectToAnimalId;
    
    @JoinColumn(name = "animal_id")
    @ManyToOne
    private Animal animalId;
    
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;

    public ProjectToAnimal() {
    }

    public Integer getProjectToAnimalId() {
        return projectToAnimalId;
    }

    public void setProjectToAnimalId(Integer projectToAnimalId) {
        this.projectToAnimalId = projectToAnimalId;
    }

    public Animal getAnimalId() {
        return animalId;
    }

    public void setAnimalId(Animal animalId) {
        this.animalId = animalId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }
    
}
