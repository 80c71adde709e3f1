/*
 * Maps a row of annotation_xml_set that pairs a Segmentation row with an XmlFile row.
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
@Table(name = "annotation_xml_set")
public class AnnotationXmlSet implements Serializable {
    /**
     * This key is a Long, unlike the Integer keys of most neighbouring entities, so lookups must
     * pass a Long.
     */
    @Id
    @Column(name = "annotation_xml_set_id")
    private Long annotationXmlSetId;
    @ManyToOne
    @JoinColumn(name = "seg_id")
    private Segmentation segId;
    @ManyToOne
    @JoinColumn(name = "xml_file_id")
    private XmlFile xmlFileId;
    private static final long serialVersionUID = 1L;
}
