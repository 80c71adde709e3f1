/*
 * Maps a processing step description through JPA, tying the description text to one Project and
 * listing the Subject rows that refer to it.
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
import javax.persistence.Table;

@Entity
@Table(name = "processingstep_description")
public class ProcessingstepDescription implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Assigned by the caller; neither a generator nor an id constructor is declared.
     */
    @Id
    @Column(name = "processingstep_desc_id")
    private Integer processingstepDescId;
    
    @Column(name = "processingstep_desc")
    private String processingstepDesc;
    
    /**
     * Holds the Project entity, not its number; JPA reads and writes project_id from that entity's
     * key and, by default, loads it together with this row.
     */
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;
    
    /**
     * Inverse side, owned by the processingstepDescId field in Subject; set that field on a
     * Subject to link it here.
     */
    @OneToMany(mappedBy = "processingstepDescId")
    private Set<Subject> subjectCollection;

    public ProcessingstepDescription() {
    }

    public Integer getProcessingstepDescId() {
        return processingstepDescId;
    }

    public void setProcessingstepDescId(Integer processingstepDescId) {
        this.processingstepDescId = processingstepDescId;
    }

    public String getProcessingstepDesc() {
        return processingstepDesc;
    }

    public void setProcessingstepDesc(String processingstepDesc) {
        this.processingstepDesc = processingstepDesc;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

    public Set<Subject> getSubjectCollection() {
        return subjectCollection;
    }

    public void setSubjectCollection(Set<Subject> subjectCollection) {
        this.subjectCollection = subjectCollection;
    }
    
}
