/*
 * JPA entity of the contextual_help_links table, keyed by id, whose only accessor is getUrl for
 * the url column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "contextual_help_links")
public class ContextualHelpLinks implements Serializable {
    @Id
    private Integer id;
    private String url;
    private static final long serialVersionUID = 1L;

    public String getUrl() {
        return url;
    }
}
