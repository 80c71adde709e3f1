/*
 * Maps the animation_sets table by its integer key alone and exposes no other column.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "animation_sets")
public class AnimationSets implements Serializable {
    @Id
    @Column(name = "animation_set_id")
    private Integer animationSetId;
    private static final long serialVersionUID = 1L;
}
