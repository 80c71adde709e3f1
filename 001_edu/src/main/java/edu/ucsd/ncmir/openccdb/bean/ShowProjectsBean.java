/*
 * Builds four-column table models of projects. One path lists every project through a JPQL query
 * run by Queries. The other lists only the logged-in user's projects through a JDBC join with a
 * permission view. Each fill call replaces projectDataTab with a fresh empty table, so rows never
 * pile up across calls, and the two getters fill the table before returning it. Columns 0 and 3
 * both carry the project ID.
 */
package edu.ucsd.ncmir.openccdb.bean;

import edu.ucsd.ncmir.ccdb.jpa.Project;
import edu.ucsd.ncmir.openccdb.util.JDBCConnectionServices;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class ShowProjectsBean {
    
    /**
     * The constructor makes this an empty model with no columns; it gets its four columns only
     * when a fill method runs.
     */
    private DefaultTableModel projectDataTab=null;
    
    public ShowProjectsBean() {
        projectDataTab = new DefaultTableModel();
    }

    public DefaultTableModel getProjectDataTab(DetailedDataInputSessionBean topLevelBean) throws Exception {
        getProjectsData(topLevelBean);
        return projectDataTab;
    }

    public DefaultTableModel getMyProjectsDataTab(DetailedDataInputSessionBean topLevelBean) throws Exception {
        getMyOwnProjectsData(topLevelBean);
        return projectDataTab;
    }

    /**
     * @param projectDataTab the projectDataTab to set
     */
    public void setProjectDataTab(DefaultTableModel projectDataTab) {
        this.projectDataTab = projectDataTab;
    }

    public void getProjectsData(DetailedDataInputSessionBean topLevelBean) throws Exception {
        projectDataTab = getNewEmptyProjectsTable();
        String rowData[] = null;
        // Needs the session's GlobalValuesBean, whose persistence unit name selects the database
        // for the query.
        Queries queries = new Queries(topLevelBean.getGlobalValuesBean().getPersistenceUnitName());
        List<Project> projects = queries.executeQuery(" SELECT p FROM Project p ORDER BY p.projectId ");
        System.out.println("projects.size="+projects.size());
        for( int i = 0; i < projects.size(); ++i ) {
            Project proj = projects.get(i);
            rowData = new String[projectDataTab.getColumnCount()];
            rowData[0] = proj.getProjectId()+"";
            rowData[1] = proj.getProjectName();
            rowData[2] = proj.getProjectDesc();

            // Repeats the ID so the Products link column has a value to build its link from.
            rowData[3] = proj.getProjectId()+"";
            
            projectDataTab.addRow(rowData);
        }
    }

    public void getMyOwnProjectsData(DetailedDataInputSessionBean topLevelBean) throws Exception {
        projectDataTab = getNewEmptyProjectsTable();
        JDBCConnectionServices jdbcConn = null;
        try {
            String query = "";
            query  =  " SELECT p.* ";
            query += " FROM ccdb_project_permission_view v, project p ";
            // The join gives one row per matching view row, so several permission rows for the
            // same user and project produce duplicate table rows.
            query += " WHERE v.project_id = p.project_id AND v.portal_screenname = ?";
            jdbcConn = new JDBCConnectionServices(topLevelBean.getPortletConfig());
            PreparedStatement ps = jdbcConn.getJDBCConnection().prepareStatement(query);
            // Needs both the portlet config and the logged-in user on the session bean; a missing
            // user raises NullPointerException, which the catch below wraps.
            ps.setString(1, topLevelBean.getCurrentlyLoggedInUser().getScreenName());
            ResultSet rs = ps.executeQuery();
            String[] rowData = null;
            while (rs.next()) {
                rowData = new String[projectDataTab.getColumnCount()];
                rowData[0] = rs.getInt("project_id")+"";
                rowData[1] = rs.getString("project_name");
                rowData[2] = rs.getString("project_desc");

                rowData[3] = rs.getInt("project_id")+"";

                projectDataTab.addRow(rowData);
            }
            // cleanup is called on both the success path and, when a connection exists, the
            // failure path.
            jdbcConn.cleanup();
        } catch ( Exception e ) {
            if (jdbcConn != null) {
                jdbcConn.cleanup();
            }
            throw new Exception(e.getClass().getName() + " was thrown from " + getClass().getName() + ".getMyOwnProjectsData() -- Error: " + e.getMessage() );
        }
    }

    private DefaultTableModel getNewEmptyProjectsTable() {
        DefaultTableModel tab = new DefaultTableModel();
        tab.addColumn("Project ID");
        tab.addColumn("Project name");
        tab.addColumn("Project description");
        tab.addColumn("Products link");
        return tab;
    }

}
