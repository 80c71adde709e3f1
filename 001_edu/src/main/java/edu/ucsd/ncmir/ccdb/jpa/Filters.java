/*
 * JPA entity holding only its filter_id key, so a Filters row carries no other mapped data.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Filters implements Serializable {
    @Id
    @Column(name = "filter_id")
    private Integer filterId;
    private static final long serialVersionUID = 1L;
}
