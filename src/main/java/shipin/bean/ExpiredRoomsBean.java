/*
 * Holds the details of one room as plain strings and numbers, with a getter and setter per field
 * and no checks or conversion; it carries the same fields as RoomsBean plus StudentName.
 */
package shipin.bean;

public class ExpiredRoomsBean {
	/**
	 * The four date-time fields stay as raw strings; nothing here parses or compares them, so
	 * format and ordering rules belong to whoever fills them.
	 */
	private String EndDateTime;
	private String RoomID;
	private String RoomTitle;
	/**
	 * An int, so an unset room type reads as 0, while every unset String field reads as null.
	 */
	private int RoomType;
	private String StartDateTime;
	private String StopDateTime;
	private String StudentExID;
	private String StudentName;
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
	public String getStudentName() {
		return StudentName;
	}
	public void setStudentName(String studentName) {
		StudentName = studentName;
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
