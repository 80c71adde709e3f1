/*
 * Maps a person row from the persons_2 table through JPA: name, contact details, institute, notes,
 * and the portal user id and screen name that tie the person to a portal account. Several sets
 * gather the records that point back at this person, such as digitizing info, data permissions,
 * protocols, stains, group memberships and segmentations. Each of those sets is the inverse side,
 * owned by a field in the other entity. Roles are the exception: this class owns that many-to-many
 * link and stores it in the person_and_roles join table.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "persons_2")
public class Persons2 implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The key is not generated here, so a personId must be assigned before persist.
     */
    @Id
    @Column(name = "person_id")
    private Integer personId;
    
    @Column(name = "last_name")
    private String lastName;
    
    @Column(name = "first_name")
    private String firstName;
    
    private String email;
    
    @Column(name = "phone_number")
    private String phoneNumber;
    
    @Column(name = "affiliated_institute")
    private String affiliatedInstitute;
    
    private String notes;
    
    /**
     * As a Long wrapper, this value can be null, which stays distinct from zero.
     */
    @Column(name = "portal_userid")
    private Long portalUserid;
    
    @Column(name = "portal_screenname")
    private String portalScreenname;
    
    /**
     * Holds the DigitizingInfo rows whose digitizedBy field references this person; changing the
     * set here is not written back.
     */
    @OneToMany(mappedBy = "digitizedBy")
    private Set<DigitizingInfo> digitizingInfoCollection;
    
    /**
     * This set and the three below it key off a personId field in their owning entity, so a link
     * is made by setting that field on the other object and saving it.
     */
    @OneToMany(mappedBy = "personId")
    private Set<CcdbDataPermission> ccdbDataPermissionCollection;
    
    @OneToMany(mappedBy = "personId")
    private Set<SpProtocols> spProtocolsCollection;
    
    @OneToMany(mappedBy = "personId")
    private Set<SpStain> spStainCollection;
    
    @OneToMany(mappedBy = "personId")
    private Set<GroupOfPeople> groupOfPeopleCollection;
    
    /**
     * Here the owning field in Segmentation is segPersonName, which by JPA's mappedBy rule refers
     * to a Persons2 entity and not to a name string.
     */
    @OneToMany(mappedBy = "segPersonName")
    private Set<Segmentation> segmentationCollection;
    
    /**
     * Owning side of the role link: each element becomes a person_and_roles row pairing this
     * person_id with a role_id, so adding or removing roles here and then saving changes the join
     * table.
     */
    @JoinTable(name = "person_and_roles", joinColumns = {
        @JoinColumn(name = "person_id")}, inverseJoinColumns = {
        @JoinColumn(name = "role_id")})
    @ManyToMany
    private Set<Roles> rolesCollection;

    public Persons2() {
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAffiliatedInstitute() {
        return affiliatedInstitute;
    }

    public void setAffiliatedInstitute(String affiliatedInstitute) {
        this.affiliatedInstitute = affiliatedInstitute;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getPortalUserid() {
        return portalUserid;
    }

    public void setPortalUserid(Long portalUserid) {
        this.portalUserid = portalUserid;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public Set<DigitizingInfo> getDigitizingInfoCollection() {
        return digitizingInfoCollection;
    }

    public void setDigitizingInfoCollection(Set<DigitizingInfo> digitizingInfoCollection) {
        this.digitizingInfoCollection = digitizingInfoCollection;
    }

    public Set<CcdbDataPermission> getCcdbDataPermissionCollection() {
        return ccdbDataPermissionCollection;
    }

    public void setCcdbDataPermissionCollection(Set<CcdbDataPermission> ccdbDataPermissionCollection) {
        this.ccdbDataPermissionCollection = ccdbDataPermissionCollection;
    }

    public Set<SpProtocols> getSpProtocolsCollection() {
        return spProtocolsCollection;
    }

    public void setSpProtocolsCollection(Set<SpProtocols> spProtocolsCollection) {
        this.spProtocolsCollection = spProtocolsCollection;
    }

    public Set<SpStain> getSpStainCollection() {
        return spStainCollection;
    }

    public void setSpStainCollection(Set<SpStain> spStainCollection) {
        this.spStainCollection = spStainCollection;
    }

    public Set<GroupOfPeople> getGroupOfPeopleCollection() {
        return groupOfPeopleCollection;
    }

    public void setGroupOfPeopleCollection(Set<GroupOfPeople> groupOfPeopleCollection) {
        this.groupOfPeopleCollection = groupOfPeopleCollection;
    }

    public Set<Segmentation> getSegmentationCollection() {
        return segmentationCollection;
    }

    public void setSegmentationCollection(Set<Segmentation> segmentationCollection) {
        this.segmentationCollection = segmentationCollection;
    }

    /**
     * Hands back the field itself, so changes made to the returned set are changes to the mapped
     * relation.
     */
    public Set<Roles> getRolesCollection() {
        return rolesCollection;
    }

    public void setRolesCollection(Set<Roles> rolesCollection) {
        this.rolesCollection = rolesCollection;
    }
    
}
