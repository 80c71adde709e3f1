/*
 * JPA entity keyed by scanner_id with a scanner_name column; Devices refers to it through its
 * scanner many-to-one field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Scanners implements Serializable {
    @Id
    @Column(name = "scanner_id")
    private Integer scannerId;
    @Column(name = "scanner_name")
    private String scannerName;
    private static final long serialVersionUID = 1L;
}
