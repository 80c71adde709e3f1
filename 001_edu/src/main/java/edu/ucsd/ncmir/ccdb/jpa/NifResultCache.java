/*
 * Maps a nif_result_cache row keyed by a Long id, holding a query URL, result text in column
 * result_xml and a modification timestamp. No relationships or named queries are declared here.
 */
package edu.ucsd.ncmir.ccdb.jpa;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nif_result_cache")
public class NifResultCache implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "nif_cache_result_id")
    private Long nifCacheResultId;
    @Column(name = "query_url")
    private String queryUrl;
    @Column(name = "result_xml")
    private String resultXml;
    /**
     * Keeps the time of day. This class has no callback that sets it, so callers must set it on
     * each write.
     */
    @Column(name = "modified_time")
    private Timestamp modifiedTime;

    public Long getNifCacheResultId() {
        return nifCacheResultId;
    }

    public void setNifCacheResultId(Long nifCacheResultId) {
        this.nifCacheResultId = nifCacheResultId;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    public String getResultXml() {
        return resultXml;
    }

    public void setResultXml(String resultXml) {
        this.resultXml = resultXml;
    }

    public Timestamp getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Timestamp modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

}
