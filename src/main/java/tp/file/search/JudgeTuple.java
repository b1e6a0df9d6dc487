/*
 * Plain mutable pair that ties a person's name to a label name, readable and writable through both
 * the public fields and the getters and setters.
 */
package tp.file.search;

class JudgeTuple{
	public String people_name;
	public String label_name;
	
	public JudgeTuple(){
	}
	
	public JudgeTuple(String people_name, String label_name){
		this.people_name = people_name;
		this.label_name = label_name;
	}
	
	public String getPeople_name() {
		return people_name;
	}
	public void setPeople_name(String people_name) {
		this.people_name = people_name;
	}
	public String getLabel_name() {
		return label_name;
	}
	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}
	
	
}
