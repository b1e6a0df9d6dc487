/*
 * Extracts statute citations from court judgment documents and turns them into label documents,
 * which are then written back, merged, returned or tallied. readDoc, readLaw and readDocReturn
 * each run ProvisionFinder twice: over the full content for related provisions, and over five
 * concatenated segdata sections for quoted ones. Both result lists go through createReturnR and
 * createReturnQ, which format readable citation text with createFullLaw, and only non-empty lists
 * are kept under mininglabel. getMining and getMiningLaw read labels already present and add to
 * two static count maps shared by every call. createReturn separately pulls bracketed statute
 * titles out of plain text.
 */
package tp.mining.law;

import com.mongodb.client.MongoCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import persimmon.justice.ProvisionFinder;

import scala.collection.JavaConversions;

import tp.util.ALB2ChineseNumber;

public class FindLawByMongo {
    final static Logger LOG = Logger.getLogger(FindLawByMongo.class);

    /**
     * Occurrence count per citation string taken from mininglabel.所有法条, filled by getMining; being
     * static, totals accumulate across every document processed in the JVM and nothing here clears
     * them.
     */
    static Map<String, Integer> getLawMap = new HashMap<String, Integer>();
    /**
     * Occurrence count per statute name from mininglabel.相关法条 entries, filled by getMiningLaw,
     * with the same accumulate-across-calls behaviour.
     */
    static Map<String, Integer> getMiningLawMap = new HashMap<String, Integer>();

    /**
     * Extracts related and quoted provisions from one judgment and writes them back through
     * SelectByMongo.updateDataOnce; the update is skipped when both lists come out empty.
     */
    public static void readDoc(Document old_doc) {
        Document obj_law = new Document();
        String contentLine = "";
        String segLine = "";
        List<ProvisionFinder.Result> relationList = new ArrayList<ProvisionFinder.Result>();
        List<ProvisionFinder.Result> qouteList = new ArrayList<ProvisionFinder.Result>();
        contentLine = old_doc.getString("content");
        // Related provisions come from the whole content text, so they include everything
        // ProvisionFinder recognises anywhere in the judgment.
        relationList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(contentLine));
        if (old_doc.get("segdata") != null) {
            Document obj_segdata = (Document) old_doc.get("segdata");
            // Quoted provisions are searched only in these five sections, concatenated in this
            // fixed order with no separator; missing sections are skipped, and if segdata itself
            // is absent qouteList stays empty and no 引用法条 is produced.
            String[] segList = {"审理经过", "法庭辩论", "本院查明", "本院认为", "裁判结果"};
            for (String s : segList) {
                if (obj_segdata.get(s) != null) segLine += obj_segdata.get(s);
            }
            qouteList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(segLine));
        }
        try {
            LOG.debug("法条提取完毕");
                // Each list is converted once for the size check and again for the value; the
                // dotted keys place both arrays under the mininglabel subdocument of the target
                // record.
                if (createReturnR(relationList).size() != 0)
                    obj_law.append("mininglabel.相关法条", createReturnR(relationList));
                if (createReturnQ(qouteList).size() != 0)
                    obj_law.append("mininglabel.引用法条", createReturnQ(qouteList));
                // Only an update carrying at least one label list is sent, so documents with no
                // recognised provisions leave the database untouched.
                if (!obj_law.isEmpty()) {
                    SelectByMongo.updateDataOnce(old_doc, obj_law);
                    obj_law.clear();
                }
        } catch (Exception e) {
            // Any failure during conversion or the update is printed and swallowed, so the caller
            // cannot tell whether the write happened.
            e.printStackTrace();
        }
    }

    /**
     * Same extraction as readDoc, but the write goes through SelectByTinyMongo.updateDataOnce
     * against the collection passed in.
     */
    public static void readDoc(Document old_doc, MongoCollection mcoll) {
        Document obj_law = new Document();
        String contentLine = "";
        String segLine = "";
        List<ProvisionFinder.Result> relationList = new ArrayList<ProvisionFinder.Result>();
        List<ProvisionFinder.Result> qouteList = new ArrayList<ProvisionFinder.Result>();
        contentLine = old_doc.getString("content");
        relationList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(contentLine));
        if (old_doc.get("segdata") != null) {
            Document obj_segdata = (Document) old_doc.get("segdata");
            String[] segList = {"审理经过", "法庭辩论", "本院查明", "本院认为", "裁判结果"};
            for (String s : segList) {
                if (obj_segdata.get(s) != null) segLine += obj_segdata.get(s);
            }
            qouteList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(segLine));
        }
        try {
            LOG.debug("法条提取完毕");
            if (createReturnR(relationList).size() != 0)
                obj_law.append("mininglabel.相关法条", createReturnR(relationList));
            if (createReturnQ(qouteList).size() != 0)
                obj_law.append("mininglabel.引用法条", createReturnQ(qouteList));
            if (!obj_law.isEmpty()) {
                SelectByTinyMongo.updateDataOnce(old_doc, obj_law, mcoll);
                obj_law.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提取法条并合并到已有的 mininglabel 中返回，不写回数据库
     */
    public static Document readLaw(Document old_doc) {
        // The existing mininglabel object is reused, not copied, so the appends below also change
        // old_doc's own mininglabel, and any earlier 相关法条 or 引用法条 values in it are replaced.
        Document obj_law ;
        if(old_doc.get("mininglabel") != null){
            obj_law = (Document) old_doc.get("mininglabel");
        }
        else {
            obj_law = new Document();
        }
        String contentLine = "";
        String segLine = "";
        List<ProvisionFinder.Result> relationList = new ArrayList<ProvisionFinder.Result>();
        List<ProvisionFinder.Result> qouteList = new ArrayList<ProvisionFinder.Result>();
        contentLine = old_doc.getString("content");
        relationList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(contentLine));
        if (old_doc.get("segdata") != null) {
            Document obj_segdata = (Document) old_doc.get("segdata");
            String[] segList = {"审理经过", "法庭辩论", "本院查明", "本院认为", "裁判结果"};
            for (String s : segList) {
                if (obj_segdata.get(s) != null) segLine += obj_segdata.get(s);
            }
            qouteList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(segLine));
        }
        try {
            LOG.debug("法条提取完毕");
            // Keys here are plain field names because the result is the mininglabel subdocument
            // itself rather than a dotted-path update.
            if (createReturnR(relationList).size() != 0)
                obj_law.append("相关法条", createReturnR(relationList));
            if (createReturnQ(qouteList).size() != 0)
                obj_law.append("引用法条", createReturnQ(qouteList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing is found the result is the original mininglabel unchanged, or a new empty
        // Document if old_doc had none.
        return obj_law;
    }

    /**
     * Builds the same dotted-key label document as readDoc but returns it instead of writing; the
     * result is an empty Document when no provisions are found.
     */
    public static Document readDocReturn(Document old_doc) {
        Document return_obj=new Document();
        Document obj_law = new Document();
        String contentLine = "";
        String segLine = "";
        List<ProvisionFinder.Result> relationList = new ArrayList<ProvisionFinder.Result>();
        List<ProvisionFinder.Result> qouteList = new ArrayList<ProvisionFinder.Result>();
        contentLine = old_doc.getString("content");
        relationList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(contentLine));
        if (old_doc.get("segdata") != null) {
            Document obj_segdata = (Document) old_doc.get("segdata");
            String[] segList = {"审理经过", "法庭辩论", "本院查明", "本院认为", "裁判结果"};
            for (String s : segList) {
                if (obj_segdata.get(s) != null) segLine += obj_segdata.get(s);
            }
            qouteList = JavaConversions.seqAsJavaList(ProvisionFinder.analysis(segLine));
        }
        try {
            LOG.debug("法条提取完毕");
                if (createReturnR(relationList).size() != 0)
                    obj_law.append("mininglabel.相关法条", createReturnR(relationList));
                if (createReturnQ(qouteList).size() != 0)
                    obj_law.append("mininglabel.引用法条", createReturnQ(qouteList));
                if (!obj_law.isEmpty()) {
                    return_obj = obj_law;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return return_obj;
    }

    /**
     * Counts each comma-separated citation in mininglabel.所有法条 into getLawMap; documents lacking
     * mininglabel or that field are only logged by _id.
     */
    public static void getMining(Document old_doc) {
        if (old_doc.get("mininglabel") != null) {
            Document mininglabel = (Document) old_doc.get("mininglabel");
            if (mininglabel.getString("所有法条") != null) {
                String LawStr = mininglabel.getString("所有法条");
                // Example: "A,B,A" adds 2 to A and 1 to B; split keeps surrounding spaces, so "A"
                // and " A" count as different keys, and an empty field yields one empty-string
                // key.
                String[] LawList = LawStr.split(",");
                for (String s : LawList) {
                    if (!getLawMap.containsKey(s))
                        getLawMap.put(s, 1);
                    else {
                        int num = getLawMap.get(s);
                        getLawMap.put(s, num + 1);
                    }
                }
            } else
                LOG.info("_id:" + old_doc.getString("_id"));
        } else
            LOG.info("_id:" + old_doc.getString("_id"));
    }

    /**
     * Counts the name of every entry in mininglabel.相关法条 into getMiningLawMap; the field must hold
     * a list of Documents like those createReturnR builds, and entries without a name are counted
     * under the null key, which HashMap permits.
     */
    public static void getMiningLaw(Document old_doc) {
        if (old_doc.get("mininglabel") != null) {
            Document mininglabel = (Document) old_doc.get("mininglabel");
            if (mininglabel.get("相关法条") != null) {
                ArrayList<Document> lists = (ArrayList<Document>) mininglabel.get("相关法条");
                for (Document d : lists) {
                    String name = d.getString("name");
                    if (!getMiningLawMap.containsKey(name))
                        getMiningLawMap.put(name, 1);
                    else {
                        int num = getMiningLawMap.get(name);
                        getMiningLawMap.put(name, num + 1);
                    }
                }
            } else
                LOG.info("_id:" + old_doc.getString("_id"));
        } else
            LOG.info("_id:" + old_doc.getString("_id"));
    }
    /**
     * Converts ProvisionFinder results into citation documents: components 1 to 5 of each Result
     * serve as law name and four levels, where -1 marks an absent level whose field is then
     * omitted, and components 6 and 7 are always stored as start and end.
     */
    public static ArrayList<Document> createReturnR(List<ProvisionFinder.Result> list){
        ArrayList returnList=new ArrayList<Document>();
        for(int i=0;i<list.size();i++){
            Document docs=new Document();
            String text="";
            String name = list.get(i).copy$default$1();
            int level1=list.get(i).copy$default$2();
            int level2=list.get(i).copy$default$3();
            int level3=list.get(i).copy$default$4();
            int level4=list.get(i).copy$default$5();
            text=createFullLaw(name,level1,level2,level3,level4);
            // text is left out only when all four levels are -1, since createFullLaw then returns
            // an empty string.
            if(text.length()!=0){docs.append("text",text);}
            if(name.length()!=0){docs.append("name",name);}
            if(level1!=-1){docs.append("level1",level1);}
            if(level2!=-1){docs.append("level2",level2);}
            if(level3!=-1){docs.append("level3",level3);}
            if(level4!=-1){docs.append("level4",level4);}
            docs.append("start",list.get(i).copy$default$6());
            docs.append("end",list.get(i).copy$default$7());
            returnList.add(docs);
        }
        return returnList;
    }
    /**
     * Same conversion as createReturnR for quoted provisions, but start and end are not stored, so
     * these entries carry no text positions.
     */
    public static ArrayList<Document> createReturnQ(List<ProvisionFinder.Result> list){
        ArrayList returnList=new ArrayList<Document>();
        for(int i=0;i<list.size();i++){
            Document docs=new Document();
            String text="";
            String name = list.get(i).copy$default$1();
            int level1=list.get(i).copy$default$2();
            int level2=list.get(i).copy$default$3();
            int level3=list.get(i).copy$default$4();
            int level4=list.get(i).copy$default$5();
            text=createFullLaw(name,level1,level2,level3,level4);
            if(text.length()!=0){docs.append("text",text);}
            if(name.length()!=0){docs.append("name",name);}
            if(level1!=-1){docs.append("level1",level1);}
            if(level2!=-1){docs.append("level2",level2);}
            if(level3!=-1){docs.append("level3",level3);}
            if(level4!=-1){docs.append("level4",level4);}
            returnList.add(docs);
        }
        return returnList;
    }
    /**
     * Renders a citation in Chinese legal form, skipping any level equal to -1; article, paragraph
     * and subparagraph numbers go through ALB2ChineseNumber.toChinese while item stays in Arabic
     * digits.
     */
    public static String createFullLaw(String name,int article,int paragraph,int subparagraph,int item){
        String returnStr = "";
        // The law name is emitted only together with an article, so article -1 with paragraph 2
        // gives just 第…款 with no name. Example: name 合同法, article 52, paragraph -1, subparagraph
        // 3, item 1 gives 合同法第{toChinese(52)}条第（{toChinese(3)}）项第1目.
        if(article!=-1){returnStr+=name+"第"+ALB2ChineseNumber.toChinese(article)+"条";}
        if(paragraph!=-1){returnStr+="第"+ALB2ChineseNumber.toChinese(paragraph)+"款";}
        if(subparagraph!=-1){returnStr+="第（"+ALB2ChineseNumber.toChinese(subparagraph)+"）项";}
        if(item!=-1){returnStr+="第"+item+"目";}
        return returnStr;
    }
    /**
     * Collects every 《…》 title in str whose inner text ends in one of the listed document-type
     * words, optionally followed by a Chinese numeral in half- or full-width parentheses, and
     * joins them with commas.
     */
    public static String createReturn(String str) {
        String returnstr="";
        String returnStr = "";
        Pattern pattern = Pattern.compile("《[^》]*?((法)|(解释)|(规定)|(规则)|(规范)|(通则)|(通知)|(标准)|(意见)|(条例))([\\(（]?[零〇○一二三四五六七八九十百千万]+[\\)）]?)?》");
        Matcher matcher = pattern.matcher(str);
        // Example: 依据《民法通则》及《合同法》 yields 《民法通则》,《合同法》, while a title such as 《某某报告》 is not matched
        // because 报告 is not in the suffix list.
        while(matcher.find()){
            returnstr+=matcher.group()+",";
        }
        // With no match the empty string is returned; otherwise the trailing comma added in the
        // loop is cut off.
        if (returnstr.length() == 0)
            return returnStr;
            returnStr = returnstr.substring(0,returnstr.length()-1);
        return returnStr;
    }
}
