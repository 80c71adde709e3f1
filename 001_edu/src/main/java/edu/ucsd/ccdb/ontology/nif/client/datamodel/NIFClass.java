/*
 * Plain holder for one ontology class: the string fields stay null until set, while the comment,
 * synonym and property vectors start empty.
 */
package edu.ucsd.ccdb.ontology.nif.client.datamodel;

import java.util.Vector;

public class NIFClass {

    private String id = null;
    private String name = null;
    private String label = null;
    private String uri = null;
    /**
     * Comment texts in document order, as added by CommonXMLUtil.getNIFClass.
     */
    private Vector<String> commentV = new Vector<String>();
    private Vector<String> synonymV = new Vector<String>();
    /**
     * Name-value pairs taken from the other_properties element.
     */
    private Vector<NIFProperty> propertyV = new Vector<NIFProperty>();

    public NIFClass() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The getters return the live vectors, which is how CommonXMLUtil.getNIFClass fills them by
     * adding elements directly; the setters replace the whole reference.
     */
    public Vector<String> getCommentV() {
        return commentV;
    }

    public void setCommentV(Vector<String> commentV) {
        this.commentV = commentV;
    }

    public Vector<String> getSynonymV() {
        return synonymV;
    }

    public void setSynonymV(Vector<String> synonymV) {
        this.synonymV = synonymV;
    }

    public Vector<NIFProperty> getPropertyV() {
        return propertyV;
    }

    public void setPropertyV(Vector<NIFProperty> propertyV) {
        this.propertyV = propertyV;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
