/*
 * Maps a subject_set row that pairs one Subject with one SubjectGroup, so a subject can sit in
 * many groups and a group can hold many subjects. Its subjectId field owns the subject_id column,
 * which Subject.subjectSetCollection reads back.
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
@Table(name = "subject_set")
public class SubjectSet implements Serializable {
    /**
     * The key has no generator, so the caller assigns it before persisting.
     */
    @Id
    @Column(name = "subject_set_id")
    private Integer subjectSetId;
    @ManyToOne
    @JoinColumn(name = "subject_id")
    private Subject subjectId;
    /**
     * Many-to-one and eager by default, so loading a SubjectSet also loads its SubjectGroup.
     */
    @ManyToOne
    @JoinColumn(name = "subject_group_id")
    private SubjectGroup subjectGroupId;
    private static final long serialVersionUID = 1L;

    public SubjectSet() {
    }

    public Integer getSubjectSetId() {
        return subjectSetId;
    }

    public void setSubjectSetId(Integer subjectSetId) {
        this.subjectSetId = subjectSetId;
    }

    public Subject getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Subject subjectId) {
        this.subjectId = subjectId;
    }

    public SubjectGroup getSubjectGroupId() {
        return subjectGroupId;
    }

    public void setSubjectGroupId(SubjectGroup subjectGroupId) {
        this.subjectGroupId = subjectGroupId;
    }
    
}
