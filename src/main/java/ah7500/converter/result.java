/*
 * Holds one list row: a converted number and its unit label.
 */
package ah7500.converter;

public class result {
	public double numbre;
	public String unite;
	

	public result(double numbre, String unite) {
		this.numbre = numbre;
		this.unite = unite;
	}

}
