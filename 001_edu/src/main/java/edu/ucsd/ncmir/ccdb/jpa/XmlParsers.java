package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps xml_parsers by its integer key alone and exposes no other column.
 */
@Entity
@Table(name = "xml_parsers")
public class XmlParsers implements Serializable {
    @Id
    @Column(name = "xml_parser_id")
    private Integer xmlParserId;
    private static final long serialVersionUID = 1L;
}
