package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps tag_category by its Long key alone and exposes no other column.
 */
@Entity
@Table(name = "tag_category")
public class TagCategory implements Serializable {
    @Id
    @Column(name = "tag_category_id")
    private Long tagCategoryId;
    private static final long serialVersionUID = 1L;
}
