package tp.file.label;

import org.bson.Document;

import tp.mining.law.SelectByMongo;

/**
 * Writes labels back to wenshu.origin2: $set on the document whose _id is the old document's _id as a string.
 */
public class DemoTest {

	public static void updateDataOnce(Document old_doc, Document new_doc) {
		SelectByMongo.updateDataOnce(old_doc, new_doc);
	}
}
