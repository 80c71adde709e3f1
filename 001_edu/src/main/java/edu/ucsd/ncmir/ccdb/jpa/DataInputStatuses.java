/*
 * JPA entity of the data_input_statuses table: a status_id key and a status text column, with no
 * accessors declared for either field.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "data_input_statuses")
public class DataInputStatuses implements Serializable {
    @Id
    @Column(name = "status_id")
    private Integer statusId;
    private String status;
    private static final long serialVersionUID = 1L;
}
