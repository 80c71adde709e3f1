package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps a row of subject_group that refers to an SpProtocols row through protocol_id.
 */
@Entity
@Table(name = "subject_group")
public class SubjectGroup implements Serializable {
    @Id
    @Column(name = "subject_group_id")
    private Integer subjectGroupId;
    @ManyToOne
    @JoinColumn(name = "protocol_id")
    private SpProtocols protocolId;
    private static final long serialVersionUID = 1L;
}
