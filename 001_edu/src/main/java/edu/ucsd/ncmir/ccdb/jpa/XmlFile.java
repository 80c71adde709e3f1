/*
 * Maps one row of xml_file to a JPA entity under a caller-assigned Long key. Each row stores the
 * xml_content and rdf_xml_content text, a modification timestamp and a portal screen name. Two
 * inverse collections list the AnnotationXmlSet and Image2dAnnotationXmlSet rows whose xmlFileId
 * field points at this file. The getters and setters only move values and never parse the stored
 * text.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "xml_file")
public class XmlFile implements Serializable {
    /**
     * No generator is declared, so the Long key must be assigned before the entity is persisted.
     */
    @Id
    @Column(name = "xml_file_id")
    private Long xmlFileId;
    @Column(name = "xml_content")
    private String xmlContent;
    /**
     * Nothing in this class updates the timestamp when the content changes, so callers must set it
     * through setModifiedTime.
     */
    @Column(name = "modified_time")
    private Timestamp modifiedTime;
    @Column(name = "portal_screenname")
    private String portalScreenname;
    @Column(name = "rdf_xml_content")
    private String rdfXmlContent;
    /**
     * Both sets are mapped by a field named xmlFileId in their own entity types, and those fields
     * own the foreign key. Under the JPA default these sets load lazily and only reflect what the
     * owning sides hold.
     */
    @OneToMany(mappedBy = "xmlFileId")
    private Set<AnnotationXmlSet> annotationXmlSetCollection;
    @OneToMany(mappedBy = "xmlFileId")
    private Set<Image2dAnnotationXmlSet> image2dAnnotationXmlSetCollection;
    private static final long serialVersionUID = 1L;

    public XmlFile() {
    }

    public Long getXmlFileId() {
        return xmlFileId;
    }

    public void setXmlFileId(Long xmlFileId) {
        this.xmlFileId = xmlFileId;
    }

    public String getXmlContent() {
        return xmlContent;
    }

    public void setXmlContent(String xmlContent) {
        this.xmlContent = xmlContent;
    }

    public Timestamp getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Timestamp modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getPortalScreenname() {
        return portalScreenname;
    }

    public void setPortalScreenname(String portalScreenname) {
        this.portalScreenname = portalScreenname;
    }

    public String getRdfXmlContent() {
        return rdfXmlContent;
    }

    public void setRdfXmlContent(String rdfXmlContent) {
        this.rdfXmlContent = rdfXmlContent;
    }

    public Set<AnnotationXmlSet> getAnnotationXmlSetCollection() {
        return annotationXmlSetCollection;
    }

    public void setAnnotationXmlSetCollection(Set<AnnotationXmlSet> annotationXmlSetCollection) {
        this.annotationXmlSetCollection = annotationXmlSetCollection;
    }

    public Set<Image2dAnnotationXmlSet> getImage2dAnnotationXmlSetCollection() {
        return image2dAnnotationXmlSetCollection;
    }

    public void setImage2dAnnotationXmlSetCollection(Set<Image2dAnnotationXmlSet> image2dAnnotationXmlSetCollection) {
        this.image2dAnnotationXmlSetCollection = image2dAnnotationXmlSetCollection;
    }

}
