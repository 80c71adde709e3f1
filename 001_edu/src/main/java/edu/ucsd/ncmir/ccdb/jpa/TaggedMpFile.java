/*
 * Maps one row of the tagged_mp_file table to an object that ties a CcdbFile, a MicroscopyProducts
 * record and a Tag together, along with a portal screen name string. The JPA provider fills the
 * fields through the annotations. The getters and setters only read or replace the fields and do
 * no checks.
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
@Table(name = "tagged_mp_file")
public class TaggedMpFile implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is the primary key. No generator is declared, so the caller must set a value before
     * persisting.
     */
    @Id
    @Column(name = "tagged_mp_id")
    private Long taggedMpId;
    @Column(name = "portal_screenname")
    private String portalScreenname;
    /**
     * This field is the owning side of the link. The CcdbFile's key is stored in the ccdb_file_id
     * column, so setting this field is what changes that column on save.
     */
    @ManyToOne
    @JoinColumn(name = "ccdb_file_id")
    private CcdbFile ccdbFileId;
    @ManyToOne
    @JoinColumn(name = "mpid")
    private MicroscopyProducts mpid;
    @ManyToOne
    @JoinColumn(name = "tag_id")
    private Tag tagId;

    public TaggedMpFile() {
    }

    public Long getTaggedMpId() {
        return taggedMpId;
    }

    public void setTaggedMpId(Long taggedMpId) {
        this.taggedMpId = taggedMpId;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public CcdbFile getCcdbFileId() {
        return ccdbFileId;
    }

    public void setCcdbFileId(CcdbFile ccdbFileId) {
        this.ccdbFileId = ccdbFileId;
    }

    public MicroscopyProducts getMpid() {
        return mpid;
    }

    public void setMpid(MicroscopyProducts mpid) {
        this.mpid = mpid;
    }

    public Tag getTagId() {
        return tagId;
    }

    public void setTagId(Tag tagId) {
        this.tagId = tagId;
    }

}
