/*
 * JPA entity holding only its group_id key; no other column is mapped and no accessor is declared.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Groups implements Serializable {
    @Id
    @Column(name = "group_id")
    private Integer groupId;
    private static final long serialVersionUID = 1L;
}
