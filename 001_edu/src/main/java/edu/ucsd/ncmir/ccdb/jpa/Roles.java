/*
 * JPA entity holding only the role_id key; nothing else of a role is mapped.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Roles implements Serializable {
    @Id
    @Column(name = "role_id")
    private Integer roleId;
    private static final long serialVersionUID = 1L;
}
