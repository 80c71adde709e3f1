/*
 * Maps a my_favorites row that pairs a portal user id string with one MicroscopyProducts row
 * joined on column mpid. MicroscopyProducts.myFavoritesCollection is the inverse view of the same
 * link.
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
@Table(name = "my_favorites")
public class MyFavorites implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "my_favorite_id")
    private Integer myFavoriteId;
    @Column(name = "portal_user_id")
    private String portalUserId;
    @ManyToOne
    @JoinColumn(name = "mpid")
    private MicroscopyProducts mpid;

    public Integer getMyFavoriteId() {
        return myFavoriteId;
    }

    public void setMyFavoriteId(Integer myFavoriteId) {
        this.myFavoriteId = myFavoriteId;
    }

    public String getPortalUserId() {
        return portalUserId;
    }

    public void setPortalUserId(String portalUserId) {
        this.portalUserId = portalUserId;
    }

    public MicroscopyProducts getMpid() {
        return mpid;
    }

    public void setMpid(MicroscopyProducts mpid) {
        this.mpid = mpid;
    }

}
