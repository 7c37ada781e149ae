/*
 * Holds the details of one room with a plain getter and setter per field and no checks; it matches
 * ExpiredRoomsBean field for field except that it has no StudentName.
 */
package shipin.bean;

public class RoomsBean {
	private String EndDateTime;
	private String RoomID;
	private String RoomTitle;
	/**
	 * Unset, the int room type reads as 0, while each String field reads as null.
	 */
	private int RoomType;
	/**
	 * Start, stop and end times are raw strings; nothing here parses them or checks that they are
	 * in order.
	 */
	private String StartDateTime;
	private String StopDateTime;
	private String StudentExID;
	private String TeacherExID;
	private String TeacherName;
	public String getEndDateTime() {
		return EndDateTime;
	}
	public void setEndDateTime(String endDateTime) {
		EndDateTime = endDateTime;
	}
	public String getRoomID() {
		return RoomID;
	}
	public void setRoomID(String roomID) {
		RoomID = roomID;
	}
	public String getRoomTitle() {
		return RoomTitle;
	}
	public void setRoomTitle(String roomTitle) {
		RoomTitle = roomTitle;
	}
	public int getRoomType() {
		return RoomType;
	}
	public void setRoomType(int roomType) {
		RoomType = roomType;
	}
	public String getStartDateTime() {
		return StartDateTime;
	}
	public void setStartDateTime(String startDateTime) {
		StartDateTime = startDateTime;
	}
	public String getStopDateTime() {
		return StopDateTime;
	}
	public void setStopDateTime(String stopDateTime) {
		StopDateTime = stopDateTime;
	}
	public String getStudentExID() {
		return StudentExID;
	}
	public void setStudentExID(String studentExID) {
		StudentExID = studentExID;
	}
	public String getTeacherExID() {
		return TeacherExID;
	}
	public void setTeacherExID(String teacherExID) {
		TeacherExID = teacherExID;
	}
	public String getTeacherName() {
		return TeacherName;
	}
	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}
	
}
