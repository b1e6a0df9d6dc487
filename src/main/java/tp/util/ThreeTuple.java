/*
 * Holds a person name, a court name and a label as public mutable fields with bean-style
 * accessors. FindMatchWord renders lists of these as text lines or MongoDB documents.
 */
package tp.util;

public class ThreeTuple {
	public String people_name;	
	public String court_name;
	public String label_name;
	/**
	 * Leaves all three fields null until the setters are called.
	 */
	public ThreeTuple() {
		
	}
	public ThreeTuple(String people_name, String court_name, String label_name) {
		this.people_name = people_name;
		this.court_name = court_name;
		this.label_name = label_name;
	}
	
	public String getPeople_name() {
		return people_name;
	}
	public void setPeople_name(String people_name) {
		this.people_name = people_name;
	}
	public String getCourt_name() {
		return court_name;
	}
	public void setCourt_name(String court_name) {
		this.court_name = court_name;
	}
	public String getLabel_name() {
		return label_name;
	}
	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}
}
