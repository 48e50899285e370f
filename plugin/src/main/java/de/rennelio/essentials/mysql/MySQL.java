/*
 * Holds one MySQL JDBC connection built from the constructor's host, port, database, user,
 * password and SSL flag. The constructor calls connect at once, which opens it only when Core
 * reports a paid license and the config key mysql.enable is true; otherwise it just prints a
 * message. getConnection returns null until a connect succeeds and again after disconnect.
 */
package de.rennelio.essentials.mysql;

import de.rennelio.essentials.Core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

    private Connection con;
    private String host, database, user, password;
    private int port;
    private boolean useSSL;

    public MySQL(String host, String database, int port, String user, String password, boolean useSSL) {
        this.host = host;
        this.database = database;
        this.port = port;
        this.user = user;
        this.password = password;
        this.useSSL = useSSL;
        connect();
        
    }

    public void connect() {
    	try{
    		if(Core.isPaid()) {
    			if(Core.getConfig().getBoolean("mysql.enable")) {
    		        try {
    		            // A second call while con is set keeps the existing connection and only
    		            // logs.
    		            if (!hasConnection()) {
    		                con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?useSSL=" + useSSL + "&autoReconnect=true", user, password);
    		                System.out.println("MySQL connected!");
    		                Core.logDiscord("MySQL", "MySQL Connected!");
    		            
    		            } else {
    		                Core.logDiscord("MySQL", "MySQL is already connected!");
    		                System.out.println("MySQL already connected!");
    		            }
    		        } catch (SQLException e) {
    		            e.printStackTrace();
    		            Core.logDiscord("MySQL", "MySQL disconnected!");
    		            System.out.println("MySQL disconnected!");
    		        }
        			}
        		else {
        			System.out.println("MySQL disabled in Config!");
        		}
    		}else {
    			System.out.println("You need a license for MySQL and Bungeecord Support");
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}

    }

    public void disconnect() {
        try {
            if (hasConnection()) {
                con.close();
                // Clearing the field lets connect open a new connection later.
                con = null;
            } else {
            	Core.logDiscord("MySQL", "MySQL not connected!");
                System.out.println("MySQL not connected!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Core.logDiscord("MySQL", "MySQL disconnected!");
            }catch(Exception e1) {
                e1.printStackTrace();
            }
            System.out.println("MySQL disconnected!");
        }
    }

    public boolean hasConnection() {
    	
        // Only checks for null, not whether the connection is still open.
        if (con != null) return true;
        return false;
    }

    public Connection getConnection() {
        return con;
    }
}
