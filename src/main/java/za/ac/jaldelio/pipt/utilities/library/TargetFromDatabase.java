package za.ac.jaldelio.pipt.utilities.library;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Sign;

/**
 * Reads targets back from the database: the name, the position and the path of the coordinates
 * table (if there is one).
 */
public class TargetFromDatabase {
	private Database database;

	public TargetFromDatabase(Database database) {
		this.database = database;
	}

	/**
	 * Returns the target with the given id.
	 * @param targetId the target id (Target_Id)
	 * @return the target
	 * @throws SQLException if the target doesn't exist or cannot be read
	 */
	public Target target(String targetId) throws SQLException {
		String sql = "SELECT t.Target_Name, tc.RaH, tc.RaM, tc.RaS, tc.DecSign, tc.DecD, tc.DecM, tc.DecS, tc.Equinox, mtf.Path "
				+ "FROM Target AS t "
				+ "LEFT JOIN TargetCoordinates AS tc ON (t.TargetCoordinates_Id=tc.TargetCoordinates_Id) "
				+ "LEFT JOIN MovingTable AS mt ON (t.Target_Id=mt.Target_Id) "
				+ "LEFT JOIN MovingTableFile AS mtf ON (mt.MovingTable_Id=mtf.MovingTable_Id) "
				+ "WHERE t.Target_Id=?";
		PreparedStatement statement = database.getConnection().prepareStatement(sql);
		try {
		statement.setString(1, targetId);
		ResultSet resultSet = statement.executeQuery();
		if (!resultSet.next()) {
			statement.close();
			throw new SQLException("There exists no target with the id " + targetId);
		}
		Target target = XmlElement.newInstance(Target.class);
		target.setName(resultSet.getString("Target_Name"));
		if (resultSet.getObject("RaH") != null) {
			Coordinates coordinates = target.getCoordinates(true);
			coordinates.getRightAscension(true).setHours(resultSet.getLong("RaH"));
			coordinates.getRightAscension(true).setMinutes(resultSet.getLong("RaM"));
			coordinates.getRightAscension(true).setSeconds(resultSet.getDouble("RaS"));
			coordinates.getDeclination(true).setSign(Sign.fromValue(resultSet.getString("DecSign")));
			coordinates.getDeclination(true).setDegrees(resultSet.getLong("DecD"));
			coordinates.getDeclination(true).setArcminutes(resultSet.getLong("DecM"));
			coordinates.getDeclination(true).setArcseconds(resultSet.getDouble("DecS"));
			coordinates.setEquinox(resultSet.getDouble("Equinox"));
		}
		if (resultSet.getString("Path") != null) {
			target.getCoordinatesTable(true).setPath(resultSet.getString("Path"));
		}
		return target;
		} finally {
			statement.close();
		}
	}
}
