package za.ac.jaldelio.pipt.utilities.library;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Abstraction of a database table in the HRS MySQL database.
 */

public class Table 
{
    /**
     * Create a new table instance connected to the HRS MySQL database.
     * 
     * @param database The database to which this table belongs.
     * @param name The name of the table.
     */
    
    public Table ( Database database, String name )
    {
        this.database = database;
        this.name = name;
        
        this.connection = database.getConnection ();
    }

    /**
   	 * Convert a value to a MySQL string.
   	 *
   	 * @return String representing the value in MySQL format.
   	 */
	
    public static String valueSqlString ( Object value )
    {
    	if ( value == null )
    	{
    		return "NULL";
        }
    	else if ( value instanceof Timestamp )
    	{
    		long timestamp = ( (Timestamp)value ).getTime();
    		int offset = TimeZone.getDefault().getOffset ( timestamp );
    		
    		timestamp -= offset;
    		
    		return new Timestamp ( timestamp ).toString();
    	}
    	else
    	{
    		return value.toString();
    	}
    }

    
    /**
     * Select rows from the table.
     * 
     * @param selectionExpression Comma separated list of column names defining the selected columns
     *                            from the table. The expression ends before the FROM keyword.
     * @param whereConditions Expression following the "WHERE" keyword. If this expression is empty,
     *                        no where clause will be generated.
     * @param otherTables Tables whose names are comma separated in the FROM clause.
     * @return The table of selected rows as a map from column names to a list of fields. Each list
     *         contains the same amount of elements and defines the rows in the table for the 
     *         particular column. The nth element in the lists for different column names belong
     *         to the same row.
     * @throws SQLException 
     */
    
    public Map<String, List<Object>> select ( String selectionExpression, String whereConditions, Table... otherTables ) throws SQLException
    {
    	return select ( selectionExpression, whereConditions, new ArrayList<Object> (), otherTables );
    }

    
    private Map<String, List<Object>> select ( String selectionExpression, String whereConditions, List<Object> parameters, Table... otherTables ) throws SQLException
    {
    	String fromExpression = this.name;
    	
    	// The following loop builds the FROM clause
    	
    	for ( Table otherTable: otherTables )
    	{
    		fromExpression += ", " + otherTable.name;
    	}

    	String query = "SELECT " + selectionExpression + " FROM " + fromExpression;
    	
    	if ( !whereConditions.equals( "" ) )
    	{
    		query += " WHERE " + whereConditions;
    	}
    	
    	System.err.println ( "SELECT query: " + query );
    	
    	PreparedStatement statement = this.database.getConnection().prepareStatement ( query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    	try
    	{
    	
    	for ( int i = 0; i < parameters.size (); i++ )
    	{
    		statement.setObject ( i + 1, parameters.get ( i ) );
    	}
    	
    	ResultSet resultSet = statement.executeQuery ();
    	
    	Hashtable<String,List<Object>> resultMap = new Hashtable<String,List<Object>>();
    	List<String> columns = new ArrayList<String>();
    	
        for ( int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++ )
        {
    		String column = resultSet.getMetaData().getColumnName ( i );
    		columns.add ( column );
    		resultMap.put ( column, new ArrayList<Object> () );
        }
    	
        while ( resultSet.next () )
        {
        	for ( String column: columns )
        	{
        		Object entry = resultSet.getObject ( column );
        		
        		if ( entry instanceof String )
        		{
        			resultSet.getBytes ( column );
        			
        			try
					{
						entry = new String ( resultSet.getBytes ( column ), "UTF-8" );
					}
					catch ( UnsupportedEncodingException uee )
					{
						throw new SQLException ( "The UTF-8 encoding is not supported." );
					}
        		}
        		else if ( entry instanceof Timestamp )
        		{
        			int offset = TimeZone.getDefault().getRawOffset();
        			
        			System.err.println ( "offset: " + offset );
        			
        			long timestamp = ( (Timestamp)entry ).getTime();
        			
        			timestamp += offset;
        			
        			entry = new Timestamp ( timestamp );
        		}
        		
        		resultMap.get(column).add(entry);
        	}
        }
        
        return resultMap;
    	}
    	finally
    	{
    		statement.close();
    	}
    }

    
    /**
     * Insert a row into the table.
     * 
     * @param entries Key-value pairs for each column whose field needs to be specified.
     * @throws SQLException 
     */
    
    public int insert ( TableEntry... entries ) throws SQLException
    {
    	System.err.println ( "In insert method" );
    	
        StringBuffer buffer = new StringBuffer ();
        boolean firstSetElement = true;

        // Add each entry only if entry has a defined value.
        for ( int i = 0; i < entries.length; i ++ )
        {
            if ( entries [ i ].value != null )
            {
                if ( !firstSetElement )
                {
                    buffer.append ( ", " );
                }
                else
                {
                    firstSetElement = false;
                }
                buffer.append ( entries [ i ].column + "=?" );
            }
        }
        
        String query = "insert into " + this.name;
        
        if ( buffer.length() > 0 )
        {
            query += " set " + buffer;
        }
        else
        {
            query += " () VALUES()";
        }
        
		// Create the prepared statement which uses the necessary type of "setType" calls.
        int col = 0;

		PreparedStatement statement = this.database.getConnection().prepareStatement( query );
        
        for ( int i = 0; i < entries.length; i++ )
        {
            if ( entries [ i ].value != null )
            {
            	if ( entries [ i ].value.getClass (  ).equals ( Timestamp.class ) )
            	{
                    SimpleDateFormat sdt = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
                    sdt.setTimeZone( TimeZone.getTimeZone( "GMT" ) );

                    col++;
            		
            		statement.setString( col, sdt.format( entries[i].value ));
            	}
                else if ( Enum.class.isAssignableFrom( entries[i].value.getClass() ))
            	{
            		col++;
            		
            		statement.setString(col, valueSqlString( entries[i].value ));
            	}
            	else
                {
                	col++;
                	
                	statement.setObject ( col, entries[i].value );
                }
            }
        }
		
        System.err.println ( "INSERT query: " + statement.toString() );
        
        statement.executeUpdate ();

        int id = lastInsertId (  );
        
        statement.close();
        
        return id;
    }

    
    /**
     * Insert a binary large object into the table.
     * 
     * @param columnName    The name of the column where the BLOB must be stored.
     * @param blobContent   The BLOB to be stored in Bytes.
     * @param idColumn      The column of the primary key used in the table row selection.
     * @param idValue       The value of the primary key to choose the row.
     * @throws SQLException 
     */
    
    public void insertBlob ( String columnName, byte[] blobContent, String idColumn, String idValue ) throws SQLException
    {
        if( blobContent == null )
        {
            return;
        }
        
        PreparedStatement statement = this.database.getConnection()
            .prepareStatement( "UPDATE " + this.name + " SET " + columnName + "=? WHERE " + idColumn + "=?" );
        
        // Convert the byte array to a stream for storage in the database.
        InputStream in = new ByteArrayInputStream ( blobContent );

        // Set the parameters for the prepared statement.
        statement.setBinaryStream ( 1, in, blobContent.length );
        statement.setString ( 2, idValue );

        // Update the database table with the new statement.
        statement.execute ();
        statement.close();
    }


    /**
     * Insert a binary large object into the table.
     * 
     * @param columnName    The name of the column where the BLOB must be stored.
     * @param blobContent   The BLOB to be stored given as an input stream.
     * @param length        The length of the BLOB to be saved.
     * @param idColumn      The column of the primary key used in the table row selection.
     * @param idValue       The value of the primary key to choose the row.
     * @throws SQLException 
     */
    
    public void insertBlob ( String columnName, InputStream blobContent, int length, String idColumn, String idValue ) throws SQLException
    {
        if( blobContent == null )
        {
            return;
        }
        
        PreparedStatement statement = this.database.getConnection()
            .prepareStatement( "UPDATE " + this.name + " SET " + columnName + "=? WHERE " + idColumn + "=?" );
        
        // Set the parameters for the prepared statement.
        statement.setBinaryStream ( 1, blobContent, length );
        statement.setString ( 2, idValue );

        // Update the database table with the new statement.
        statement.execute ();
        statement.close();
    }


    /**
     * Update a row in the table.
     * 
     * @throws SQLException 
     */
    
    public void update ( String whereConditions, TableEntry... entries ) throws SQLException
    {
        StringBuffer buffer = new StringBuffer ();
        boolean firstSetElement = true;
        
        for ( int i = 0; i < entries.length; i++ )
        {
            if ( !firstSetElement )
            {
                buffer.append ( ", " );
            }
            else
            {
                firstSetElement = false;
            }             
            buffer.append ( entries [ i ].column + "=?" );
        }
        
        String query = "update " + this.name;
        
        if ( entries.length > 0 )
        {
            query += " set " + buffer;
        }
        
        query += " " + whereConditions;   
        
		// Create the prepared statement which uses the necessary type of "setType" calls.
        int col = 0;

        PreparedStatement statement = this.database.getConnection().prepareStatement( query );
        
        for ( int i = 0; i < entries.length; i++ )
        {
        	col++;
        	
        	statement.setObject ( col, entries[i].value );
        }
        
        System.err.println ( "update statement: " + statement.toString () );
        
        statement.executeUpdate(  );
        statement.close();
    }

    
    /**
     * Delete the rows of the table that meet the given conditions.
     * 
     * @param whereConditions the conditions (without the WHERE keyword)
     * @throws SQLException 
     */
    
    public void delete ( String whereConditions ) throws SQLException
    {
        String query = "delete from " + this.name + " where " + whereConditions;
        
        System.err.println ( "delete statement: " + query );
        
        Statement statement = this.database.getConnection().createStatement();
        statement.executeUpdate ( query );
        statement.close();
    }

    
    /**
     * Insert a row into the table where the first field given by (column,value)
     * is constant and a list of other row values for another column is added as
     * rows.
     * 
     * @param oneValueColumn The column name of the constant row value.
     * @param oneValue The constant row value.
     * @param manyValuesColumn The column name of the changing row values.
     * @param manyValues The list of changing row values.
     * 
     * @return the ID given to the inserted row (e.g. shared for a one-to-many relationship).
     * 
     * @throws SQLException 
     */
    
    public int insertOneToMany ( String oneValueColumn, String oneValue, String manyValuesColumn, List<String> manyValues ) throws SQLException
    {
    	TableEntry oneValueEntry = new TableEntry ( oneValueColumn, oneValue );

    	for ( String manyValuesValue: manyValues )
    	{
    		insert ( oneValueEntry, new TableEntry ( manyValuesColumn, manyValuesValue ) );
    	}

    	return lastInsertId();
    }

    
    /**
     * Receive the list of rows in a column that matches the value of a specified 
     * column.
     * 
     * @param column The column name for which the list of values is returned.
     * @param matchingValueColumn The column name of the constant field of the row.
     * @param value The value of the field in this column.
     * 
     * @exception SQLException If a database error occurred.
     * 
     * @return The requested list of field values. 
     */
    
    public List<Object> getFieldValues ( String column, String matchingValueColumn, String value ) throws SQLException
    {	
    	return getFieldValues ( column, new TableEntry ( matchingValueColumn, value ) );
    }

    
    public List<Object> getFieldValues ( String column, TableEntry... entries ) throws SQLException
    {	
    	List<Object> parameters = new ArrayList<Object> ();
    	String whereConditions = buildWhereConditions ( parameters, entries );
		
		Map<String,List<Object>> fieldMap = select ( column, whereConditions, parameters );

		if ( !fieldMap.containsKey ( column ) )
		{
			throw new SQLException ( "The column '" + column + "' doesn't exist in the table '" + this.name + "'." );
		}
		
		return fieldMap.get ( column );
    }

    
    /**
     * This method returns the table name.
     * 
     * @return The name of this table.
     */
    
    public String getName (  )
    {
    	return this.name;
    }
    
    
    public Object getFieldValue ( String column, String matchingValueColumn, String value ) throws SQLException
    {	
    	return getFieldValue ( column, new TableEntry ( matchingValueColumn, value ) );
    }

    
    /**
     * Retrieve the value of one field in a single row of the table. 
     * If for the list of table entries there exists no or more than 
     * one unique primary key value, an exception is thrown. An SQL
     * int32 (primary key) SQL field can be directly returned with 
     * another integer data type without problems. The SQL int64 type
     * is also possible but must be explicitly be cast into an int64.
     * 
     * @param entries A number of column-value pairs determining the row.
     * @exception If a database error occurred, or the primary key field
     *            value couldn't be uniquely determined.
     * @return The primary key value of the listed row entries as the
     *         correct Java data type.
     * @throws SQLException 
     */
    
    public Object getFieldValue ( String column, TableEntry... entries ) throws SQLException
    {
    	List<Object> fieldValues = getFieldValues ( column, entries );
    	
    	if ( fieldValues.size (  ) != 1 )
    	{
    		// Generate an informative exception message.
    		
			String tableEntryList = "(";

    		for ( int i = 0; i < entries.length; i++ )
			{
    			tableEntryList += "(" + entries[i].column + ", " + entries[i].value + ")";
    			
    			if ( i < entries.length - 1 )
    			{
    				tableEntryList += ", ";
    			}
			}
    		
			tableEntryList += ")";
			
			if ( fieldValues.size (  ) == 0 )
    		{
    			throw new SQLException ( "There exists no primary key value for the following list of table entries: " + tableEntryList );
    		}
    		
    		if ( fieldValues.size (  ) > 1 )
    		{
    			throw new SQLException ( "There exist two or more primary key values for the following list of table entries: " + tableEntryList );
    		}
    	}
    	
    	return fieldValues.get ( 0 );
    }

    
    /**
     * Retrieve the ID field value of a row. If for the list of table
     * entries there exists no or more than one unique ID primary key 
     * value, an exception is thrown. An SQL int32 (primary key) SQL 
     * field can be directly returned with another integer data type 
     * without problems. The SQL int64 type is also possible but must 
     * be explicitly be cast into an int64.
     * 
     * @param entries A number of column-value pairs determining the row.
     * @exception SQLException If a database error occurred,  or the primary 
     *            key field value couldn't be uniquely determined (e.g. because
     *            the specified ID pair doesn't exist).
     * @return The primary key value of the listed row entries as the
     *         correct Java data type.
     * @throws SQLException 
     */

    public Object getIdValue ( String column, Object value ) throws SQLException
    {
    	return getIdValue ( new TableEntry ( column, value ) );
    }
    
    
    public Object getIdValue ( TableEntry... entries ) throws SQLException
    {
    	return getFieldValue ( this.name + "_Id", entries );
    }
    
    
    public Database getDatabase ()
    {
    	return this.database;
    }
    
    /**
     * Retrieve the column names of the primary key of this table.
     * 
     * @return The table primary key column names.
     * @throws SQLException 
     */
    
    public List<String> primaryKeyColumns (  ) throws SQLException
    {
        // First perform row selection from COLUMNS table.
        
        Map<String,List<Object>> primaryKey = this.database
                .getColumnsTable (  )
                .select ( "COLUMN_NAME",
                        "table_schema = '" + this.database.getName (  ) + "' " + 
                        "and table_name = '" + this.name + "' " + 
                        "and column_key = 'PRI'" );
        
        List<String> primaryKeyColumns = new ArrayList<String> (  );
        
        for ( Object primaryKeyColumn: primaryKey.get ( "COLUMN_NAME" ) )
        {                
            primaryKeyColumns.add ( primaryKeyColumn.toString (  ) );
        }
        
        return primaryKeyColumns;
    }
    
    
    /**
     * Retrieve the primary keys for the table rows matching the given entries
     * argument. If the table has no primary keys, an exception is thrown.
     * If the given entries don't match a row in the table, an empty list is
     * returned.
     * 
     * @param entries A number of column-value pairs determining the rows.
     * @return A list of primary keys for the selected rows (e.g. a list of 
     *         tables entries with the primary key columns and values). The
     *         ordering of the rows in the table determines the ordering of 
     *         the primary keys.
     * @exception SQLException If a database error occurred or no primary key
     *            exists for the table.
     * @throws SQLException 
     */
    
    public List<List<TableEntry>> primaryKeys ( TableEntry... entries ) throws SQLException
    {
        List<String> primaryKeyColumns = primaryKeyColumns (  );
        
        if ( primaryKeyColumns.size (  ) == 0 )
        {
            throw new SQLException ( "There exists no primary key for the " + this.name + " table." );
        }

        // Generate the selection expression for the SELECT clause.
        
        String selectionExpression = "";
        
        for ( int i = 0; i < primaryKeyColumns.size (  ); i++ )
        {
            selectionExpression += primaryKeyColumns.get ( i );

            if ( i < primaryKeyColumns.size (  ) - 1 )
            {
                selectionExpression += ", ";
            }
        }

        // Build the where clause in the expression following the WHERE keyword.

        List<Object> parameters = new ArrayList<Object> ();
        String whereConditions = buildWhereConditions ( parameters, entries );
        
        System.err.println ( selectionExpression + " <---> " + whereConditions );
        
        Map<String,List<Object>> result = select ( selectionExpression, whereConditions, parameters );
        
        List<List<TableEntry>> primaryKeys = new ArrayList<List<TableEntry>> (  );

        // Return the empty primary keys list if no primary keys were selected.
        
        if ( result.size (  ) == 0 )
        {
            return primaryKeys;
        }
        
        int numberOfRows = result.get( primaryKeyColumns.get ( 0 ) ).size (  );
    
        for ( int row = 0; row < numberOfRows; row++ )
        {
            List<TableEntry> primaryKey = new ArrayList<TableEntry>(  );
            
            for ( String primaryKeyColumn: primaryKeyColumns )
            {                
                primaryKey.add ( new TableEntry ( primaryKeyColumn, result.get ( primaryKeyColumn ).get ( row ) ) );
            }
            
            primaryKeys.add ( primaryKey );
        }
        
        return primaryKeys;
    }
    
    
    private static String buildWhereConditions ( List<Object> parameters, TableEntry... entries )
    {
        String whereConditions = "";
        
        for ( int i = 0; i < entries.length; i++ )
        {
            whereConditions += entries[i].column;
            
            if ( entries[i].value == null )
            {
                whereConditions += " IS NULL";
            }
            else
            {
                whereConditions += "=?";
                parameters.add ( entries[i].value instanceof BigDecimal ? entries[i].value : valueSqlString ( entries[i].value ) );
            }
            
            if ( i < entries.length - 1 )
            {
                whereConditions += " AND ";
            }
        }
        
        return whereConditions;
    }
    
    
    public List<TableEntry> primaryKey ( TableEntry... entries ) throws SQLException
    {
        List<List<TableEntry>> primaryKeys = primaryKeys ( entries );
        
        if ( primaryKeys.size (  ) == 0 )
        {
            throw new SQLException ( "There exists no primary key for the given table entries in table " + this.name + "." );
        }
        if ( primaryKeys.size (  ) > 1 )
        {
            throw new SQLException ( "There exists more than one primary key for the given table entries in table " + this.name + "." );
        }
        
        return primaryKeys.get ( 0 );
    }
    
    
    public Object primaryKeyValue ( String column, Object value ) throws SQLException
    {
        return primaryKeyValue ( new TableEntry ( column, value == null ? null : valueSqlString ( value ) ) );
    }
    
    
    /**
     * This method does not create a new ID value. If no or more than one
     * primary key matches the given entries argument, an exception is thrown.
     */
    
    public Object primaryKeyValue ( TableEntry... entries ) throws SQLException
    {
        List<TableEntry> primaryKey = primaryKey ( entries );
        
        // Return the primary key value, but throw exception if no or more than one
        // primary key column exist.
        
        if ( primaryKey.size (  ) == 0 )
        {
            throw new SQLException ( "There exists no primary key column." );
        }
        if ( primaryKey.size (  ) > 1 )
        {
            throw new SQLException ( "The primary key consists of more than one column." );
        }
        
        return primaryKey.get ( 0 ).value;
    }
    
    
    public Object primaryKeyValueWithInsert ( TableEntry... entries ) throws SQLException
    {
        return primaryKeyValueWithInsert ( true, entries );
    }
    
    
    /**
     * This method inserts a new row if no row matches the given entries.
     * If the enforceUniqueness flag is set to true, an exception is thrown
     * if more than one primary key is found for the given entries.
     */
    
    public Object primaryKeyValueWithInsert ( boolean enforceUniqueness, TableEntry... entries ) throws SQLException
    {
        List<List<TableEntry>> primaryKeys = primaryKeys ( entries );

        System.err.println ( entries.length > 0 ? entries[0].column : "<no column> --- " + primaryKeys.size () );
        
        if ( enforceUniqueness && primaryKeys.size (  ) > 1 )
        {
        	// If uniqueness cannot be guaranteed, an exception is thrown.

        	throw new SQLException ( "There exists more than one primary key for the given table entries." );
        }
        
        // If no primary key exists, it must be inserted as a new row.
        
        if ( primaryKeys.size (  ) == 0 )
        {
            insert ( entries );

            // Do a new SELECT to retrieve the inserted primary key.
            
            primaryKeys = primaryKeys ( entries );
        }

        // Retrieve the first primary key from the list of primary keys
        
        if ( primaryKeys.size (  ) == 0 )
        {
        	// If no primary key could be obtained, an exception is thrown.

        	throw new SQLException ( "No primary key could be obtained for the inserted row." );
        }
        
        List<TableEntry> primaryKey = primaryKeys.get ( 0 );
        
        if ( primaryKey.size (  ) == 0 )
        {
        	// If no primary key exists, an exception is thrown.

        	throw new SQLException ( "There exists no primary key column." );
        }
        
        if ( primaryKey.size (  ) > 1 )
        {
        	// If more than one column composes the primary key, an exception is thrown.

        	throw new SQLException ( "The primary key consists of more than one column." );
        }
        
        return primaryKey.get ( 0 ).value;
    }
    
    public Object primaryKeyValueWithInsert ( String column, String value ) throws SQLException
    {
        return primaryKeyValueWithInsert ( new TableEntry ( column, value ) );
    }
    
    
    /**
     * Start to parse a column pattern to find the id corresponding to an existing
     * pattern or to insert a new pattern if one doesn't exist.
     * @param patternIdColumn The column name of the foreign key id column.
     * @param patternIdTable The table name that contains possible matching patterns.
     */
    
    public void insertPatternStart ( String patternIdColumn, String patternIdTable ) throws SQLException
    {
        this.insertPatternIdColumn = patternIdColumn;
        this.insertPatternIdTable = patternIdTable;
        this.insertPatternValues = new ArrayList<TableEntry[]>();
    }

    
    /**
     * Add a single pattern element to the pattern.
     */ 
    
    public void insertPatternElement ( TableEntry... entries ) throws SQLException
    {
        this.insertPatternValues.add ( entries );
    }

    
    /**
     * Finish the pattern and search for a matching pattern. Create the
     * pattern if necessary, using a dummy pattern name.
     * 
     * returns the id of the new or existing matching pattern.
     */
    
    public Object insertPatternEnd (  ) throws SQLException
    {
        return insertPatternEnd ( "Dummy", 0 );
    }

    /**
     * Finish the pattern and search for a matching pattern. Create the
     * pattern if necessary.
     * 
     * returns the id of the new or existing matching pattern.
     */
    
    public Object insertPatternEnd ( String patternNameColumn, Object patternName ) throws SQLException
    {
        int patternId;

        System.err.println ( "patterns: " + this.insertPatternValues.size (  ) );
        
        if ( ( patternId = patternId (  ) ) != -1 )
        {
            System.err.println ( "pattern exists in database already with id " + patternId );
        }
        else
        {
            Table patternIdTable = new Table ( this.database, this.insertPatternIdTable );
            
            // Insert a new row in the ID column and return the newly created ID.
            
            patternId = patternIdTable.insert ( new TableEntry ( patternNameColumn, patternName ) );
            
            System.err.println ( "New pattern Id: " + ( patternId ) );
            
            // Insert the pattern (may be one or more rows in the given column) into the database.
            
            for ( int i = 0; i < this.insertPatternValues.size (  ); i++ )
            {
                TableEntry[] patternEntries = new TableEntry [ this.insertPatternValues.get ( i ).length + 1 ]; 
                
                // First entry must be the pattern ID column!
                
                patternEntries[0] = new TableEntry ( this.insertPatternIdColumn, patternId );
                
                for ( int valueIndex = 0; valueIndex < this.insertPatternValues.get ( i ).length; valueIndex++ )
                {
                    patternEntries[valueIndex+1] = this.insertPatternValues.get ( i )[valueIndex]; 
                    System.err.println ( patternEntries [ valueIndex + 1 ].column + ": " + patternEntries [ valueIndex + 1 ].value );
                }
                
                // Insert the row with the above inserted pattern id and row values.
                
                insert ( patternEntries );
            }

            System.err.println ( "Didn't find existing pattern and inserted new one with Id=" + patternId );
        }
        
        return patternId;
    }

    private int patternId (  ) throws SQLException
    {
        Set<Integer> existingPatterns = new HashSet<Integer> (  );

        final int subPatternLength = 10;
        
        int subPatternStart = 0;
        
        while ( subPatternStart < this.insertPatternValues.size (  ) )
        {
            int subPatternEnd = subPatternStart + subPatternLength <= this.insertPatternValues.size (  ) ? 
                    subPatternStart + subPatternLength : this.insertPatternValues.size (  );
            
            Set<Integer> existingSubPatterns = subPatternIds ( subPatternStart, subPatternEnd );
            
            if ( subPatternStart == 0 )
            {
                existingPatterns.addAll ( existingSubPatterns );
            }
            else
            {
                existingPatterns.retainAll ( existingSubPatterns );
            }

            subPatternStart += subPatternLength;
        }

        return existingPatterns.size (  ) > 0 ? existingPatterns.iterator (  ).next ().intValue (  ) : -1; 
    }

    
    /**
     * Get the set of patternIds that match a given subpattern.
     * A subpattern starts at subPatternStart and ends at subPatternEnd-1  
     */
    
    private Set<Integer> subPatternIds ( int subPatternStart, int subPatternEnd ) throws SQLException
    {
        System.err.println ( "searching subpatterns for [" + subPatternStart + ", " + subPatternEnd + ")" );

        // Create the join query.
        
        String query = "SELECT DISTINCT p"+(subPatternStart+1)+"."+this.insertPatternIdColumn + " FROM " + this.name + " p"+(subPatternStart+1 )+" ";
        
        for ( int i = subPatternStart + 1; i < subPatternEnd; i++ )
        {
            query += "JOIN " +this.name + " p"+(i+1)+" USING (" + this.insertPatternIdColumn + ") ";
        }

        query += "WHERE (" +
                "SELECT COUNT(" + this.insertPatternIdColumn + ") " +
                "FROM " + this.name + " " +
                "WHERE " + this.insertPatternIdColumn + "=p" + (subPatternStart+1) + "." + this.insertPatternIdColumn + 
                ")=" + this.insertPatternValues.size() + " "; 

        for ( int i = subPatternStart; i < subPatternEnd; i++ )
        {
	        for ( int valueIndex = 0; valueIndex < this.insertPatternValues.get ( i ).length; valueIndex++ )
	        {
	            query+= "AND p" + (i+1) + "." + this.insertPatternValues.get ( i )[valueIndex].column + "=? ";
	        }
        }

        System.err.println ( "insertPatternEnd query: " + query );

		PreparedStatement statement = this.database.getConnection().prepareStatement ( query );
		try
		{

		int col = 0;

        for ( int i = subPatternStart; i < subPatternEnd; i++ )
        {
	        for ( int valueIndex = 0; valueIndex < this.insertPatternValues.get ( i ).length; valueIndex++ )
	        {
	        	col++;
	        	
	        	statement.setObject ( col, this.insertPatternValues.get ( i )[valueIndex].value );
	        }
        }

        System.err.println ( "select statement: " + statement.toString () );
        
        ResultSet resultSet = statement.executeQuery (  );

        int patternId = 0;
        
        // Collect the pattern IDs from the result set.
        
        Set<Integer> existingSubPatterns = new HashSet<Integer> (  );
        
        while ( resultSet.next (  ) )
        {
            patternId = resultSet.getInt ( 1 );
            
            System.err.println ( "Found existing subpattern with Id=" + patternId );
            
            existingSubPatterns.add ( patternId );
        }

        return existingSubPatterns;
		}
		finally
		{
			statement.close();
		}
    }
    
    
    public int lastInsertId (  ) throws SQLException
    {
    	Statement statement = this.database.getConnection().createStatement ( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    	
    	String query = "SELECT LAST_INSERT_ID()";
    	
    	ResultSet resultSet = statement.executeQuery ( query );
    	
    	resultSet.next();
    	
    	// Get object as default type rather than String
    	
    	Object result = resultSet.getObject ( resultSet.getMetaData().getColumnName ( 1 ) );

    	try
    	{
    		return Integer.parseInt ( result.toString() );
    	}
    	catch ( NumberFormatException nfe )
    	{
    		return -1;
    	}
    	finally
    	{
        	statement.close();
    	}
    }
    
    
    private Database database;
    private Connection connection;
    private String name;
    
    // The pattern to insert.
    
    private ArrayList<TableEntry[]> insertPatternValues;

    // The ID column name to insert the pattern id in and assign the pattern to.
    
    private String insertPatternIdColumn;

    // The name of the table that contains matching pattern ids.

    private String insertPatternIdTable;
}
