/*
 * Records read, write and share flags tied to up to four other rows: a Groups row, a
 * MicroscopyProducts row, a Persons2 row and a Project. All four are owning many-to-one joins, so
 * these fields write the foreign-key columns, and none is marked required, so any of them may be
 * null.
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
@Table(name = "ccdb_data_permission")
public class CcdbDataPermission implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id has no generator and must be set by the caller before persist.
     */
    @Id
    @Column(name = "ccdb_data_permission_id")
    private Integer ccdbDataPermissionId;
    /**
     * The three flags are Boolean objects: a null column stays null, and unboxing it in a test
     * such as if (p.getCanRead()) throws NullPointerException.
     */
    @Column(name = "can_read")
    private Boolean canRead;
    @Column(name = "can_write")
    private Boolean canWrite;
    @Column(name = "can_share")
    private Boolean canShare;
    /**
     * Foreign key group_id; loaded eagerly by JPA default, like the other three references.
     */
    @JoinColumn(name = "group_id")
    @ManyToOne
    private Groups groupId;
    @JoinColumn(name = "microscopy_product_id")
    @ManyToOne
    private MicroscopyProducts microscopyProductId;
    @JoinColumn(name = "person_id")
    @ManyToOne
    private Persons2 personId;
    @JoinColumn(name = "project_id")
    @ManyToOne
    private Project projectId;

    public Integer getCcdbDataPermissionId() {
        return ccdbDataPermissionId;
    }

    public void setCcdbDataPermissionId(Integer ccdbDataPermissionId) {
        this.ccdbDataPermissionId = ccdbDataPermissionId;
    }

    public Boolean getCanRead() {
        return canRead;
    }

    public void setCanRead(Boolean canRead) {
        this.canRead = canRead;
    }

    public Boolean getCanWrite() {
        return canWrite;
    }

    public void setCanWrite(Boolean canWrite) {
        this.canWrite = canWrite;
    }

    public Boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(Boolean canShare) {
        this.canShare = canShare;
    }

    public Groups getGroupId() {
        return groupId;
    }

    public void setGroupId(Groups groupId) {
        this.groupId = groupId;
    }

    public MicroscopyProducts getMicroscopyProductId() {
        return microscopyProductId;
    }

    public void setMicroscopyProductId(MicroscopyProducts microscopyProductId) {
        this.microscopyProductId = microscopyProductId;
    }

    public Persons2 getPersonId() {
        return personId;
    }

    public void setPersonId(Persons2 personId) {
        this.personId = personId;
    }

    public Project getProjectId() {
        return projectId;
    }

    public void setProjectId(Project projectId) {
        this.projectId = projectId;
    }

}
