/*
 * Turns a standards XML string into a RootXml tree for one flow node. parse finds the root's
 * zhixingguifan child, picks the jiedian whose liuchengjiedianbianhao attribute contains the given
 * node id, and reads that node's fenlei into titles and a check-item group. xiangGet builds each
 * check item and recurses into nested xiang elements, marking an item finished when its id is
 * among the completed records passed in. parse returns null when there is no zhixingguifan or no
 * matching jiedian.
 */
package com.sylavex.topline.mvp.standard;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class StadardXmlParser {
    /**
     * Only direct children are examined at each level, so text and whitespace nodes fall through
     * the name checks. standardDataBeenlist is handed unchanged to every xiangGet call and is only
     * read.
     */
    public static RootXml parse(String ndid, String xml, List<StandardDataBean> standardDataBeenlist) throws ParserConfigurationException, IOException, SAXException {
        //得到工厂
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        //从工厂中得到解析器
        DocumentBuilder builder = factory.newDocumentBuilder();
        //得到代表整个文档的document对象
        RootXml rootXml = new RootXml();
        Zhixingguifan zhixingguifan = new Zhixingguifan();
        Jiedian jiedian = new Jiedian();
        Document document = builder.parse(new ByteArrayInputStream(xml.getBytes()));
        Element rootElement = document.getDocumentElement();
        NodeList nodeList = rootElement.getChildNodes();
        Node zuixinzhizhengyuyi = null;
        //寻找执行规范的根节点，没有这个标签(zhixingguifan)时返回null

        for (int i = 0; i < nodeList.getLength(); i++) {//child
            if ("zhixingguifan".equals(nodeList.item(i).getNodeName())) {
                zuixinzhizhengyuyi = nodeList.item(i);
            }
        }

        if (zuixinzhizhengyuyi == null)
            return null;
        NodeList guifanchildren = zuixinzhizhengyuyi.getChildNodes();//zhixinguifan的子节点
        Node currentNode = null;
        //寻找节点是否和流程对应，找到对应的节点，再往下解析
        for (int i = 0; i < guifanchildren.getLength(); i++) {//jiedian节点集合

            if ("jiedian".equals(guifanchildren.item(i).getNodeName())) {

                if (guifanchildren.item(i).getAttributes().getNamedItem("liuchengjiedianbianhao") != null) {

                    // Matching is by substring: with an attribute value of A1,B2 and ndid B2,
                    // indexOf gives 3, so that jiedian is taken. The loop does not stop at a
                    // match, so a later match replaces an earlier one.
                    if (guifanchildren.item(i).getAttributes().getNamedItem("liuchengjiedianbianhao").getNodeValue().indexOf(ndid) != -1) {//规范

                        currentNode = guifanchildren.item(i);
                    }
                }
            }
        }
        if (currentNode == null)
            return null;

        // getNamedItem returns null for a missing attribute, and the value is read directly, so a
        // matched jiedian must carry guifanjiedianmingcheng.
        jiedian.guifanjiedianmingcheng = currentNode.getAttributes().getNamedItem("guifanjiedianmingcheng").getNodeValue();
        NodeList fenleiList = currentNode.getChildNodes();//fenlei
        Node fenlei = null;
        for (int i = 0; i < fenleiList.getLength(); i++) {

            if ("fenlei".equals(fenleiList.item(i).getNodeName())) {

                fenlei = fenleiList.item(i);
            }
        }

        // The chosen node must have a fenlei child, and the last one wins. biaodiwuleixing is
        // optional and leaves the field null when it is absent.
        Fenlei fenleiBean = new Fenlei();
        if (fenlei.getAttributes().getNamedItem("biaodiwuleixing") != null)
            fenleiBean.biaodiwuleixing = fenlei.getAttributes().getNamedItem("biaodiwuleixing").getNodeValue();
        NodeList bt_gj_lists = fenlei.getChildNodes();//有些只有规范项没有标题/bt_gj_lists是规范项以及标题节点集合

        Node gj = null;
        List<Biaoti> biaotis = new ArrayList<>();
        Guifanjianchaxiang guifanjianchaxiang = new Guifanjianchaxiang();
        //规范检查项
        for (int i = 0; i < bt_gj_lists.getLength(); i++) {//bt_gj_list 是标题或者规范检查项 交给规范检查项节点递归

            // For each biaoti, id is optional, but the other four attributes are read directly and
            // must be present. neironglaiyuanleixing goes into neironglaiyuan and neironghuolujing
            // into neirong.
            if ("biaoti".equals(bt_gj_lists.item(i).getNodeName())) {
                Biaoti biaoti = new Biaoti();
                Node biaotinode = bt_gj_lists.item(i);

                if (biaotinode.getAttributes().getNamedItem("id") != null) {
                    biaoti.id = biaotinode.getAttributes().getNamedItem("id").getNodeValue();
                }
                biaoti.neirongbiaoqian = biaotinode.getAttributes().getNamedItem("neirongbiaoqian").getNodeValue();
                biaoti.neironglaiyuan = biaotinode.getAttributes().getNamedItem("neironglaiyuanleixing").getNodeValue();
                biaoti.neirong = biaotinode.getAttributes().getNamedItem("neironghuolujing").getNodeValue();
                biaoti.shifouliuhen = biaotinode.getAttributes().getNamedItem("shifouliuhen").getNodeValue();

                biaotis.add(biaoti);

            } else if ("guifanxingjianchaxiang".equals(bt_gj_lists.item(i).getNodeName())) {
                //获取node 然后循环遍历取出xiang 节点解析
                gj = bt_gj_lists.item(i);
                // Each guifanxingjianchaxiang overwrites gj and the count, so the last such
                // element supplies both the count and the xiang items parsed below.
                guifanjianchaxiang.shijijianchaxianggeshu = gj.getAttributes().getNamedItem("shijijianchaxianggeshu").getNodeValue();
            }

        }

        List<XiangBean> list = new ArrayList<>();
        // gj is read after the loop, so the fenlei needs a guifanxingjianchaxiang element even
        // when it also has titles.
        NodeList gjNodelist = gj.getChildNodes();
        for (int i = 0; i < gjNodelist.getLength(); i++) {
            if ("xiang".equals(gjNodelist.item(i).getNodeName())) {
                // Only top-level xiang elements are collected here; their nested xiang children
                // are added by the recursion in xiangGet.
                list.add(xiangGet(gjNodelist.item(i), standardDataBeenlist));
            }

        }

        guifanjianchaxiang.xiang = list;
        fenleiBean.guifanjianchaxiang = guifanjianchaxiang;
        fenleiBean.biaotiList = biaotis;
        jiedian.feilei = fenleiBean;
        zhixingguifan.jiedian = jiedian;
        rootXml.zhixingguifan = zhixingguifan;

        return rootXml;
    }


    /**
     * Builds one check item and its subtree depth-first, keeping document order at each level. id,
     * tishineirong, shifoubibeixiang, shifouxujiedian and xiangneirong must be present; a missing
     * shifouliuhen becomes an empty string.
     */
    public static XiangBean xiangGet(Node gjitemnode, List<StandardDataBean> standardDataBeenlist) {

        XiangBean xiangBean = new XiangBean();
        xiangBean.specitemid = gjitemnode.getAttributes().getNamedItem("id").getNodeValue();
        xiangBean.tishineirong = gjitemnode.getAttributes().getNamedItem("tishineirong").getNodeValue();
        xiangBean.shifoubibeixiang = gjitemnode.getAttributes().getNamedItem("shifoubibeixiang").getNodeValue();
        xiangBean.shifouliuhen = gjitemnode.getAttributes().getNamedItem("shifouliuhen") == null ? "" : gjitemnode.getAttributes().getNamedItem("shifouliuhen").getNodeValue();
        xiangBean.shifouxujiedian = gjitemnode.getAttributes().getNamedItem("shifouxujiedian").getNodeValue();
        xiangBean.xiangneirong = gjitemnode.getAttributes().getNamedItem("xiangneirong").getNodeValue();
        List<XiangBean> xiangBeanList = new ArrayList<>();

        //与已完成的节点集合作对比 检测是否已经完成

        if (!TextUtils.isEmpty(xiangBean.specitemid))
            for (StandardDataBean bean : standardDataBeenlist) {
                // isfinish is set when any completed record shares the item's specitemid. For
                // example, id 7 checked against records with ids 3 and 7 is marked finished. An
                // item with an empty id is never marked.
                if (xiangBean.specitemid.equals(bean.specitemid))
                    xiangBean.isfinish = true;
            }

        if (gjitemnode.hasChildNodes()) {
            NodeList xiangNodeList = gjitemnode.getChildNodes();
            for (int j = 0; j < xiangNodeList.getLength(); j++) {
                if ("xiang".equals(xiangNodeList.item(j).getNodeName())) {
                    xiangBeanList.add(xiangGet(xiangNodeList.item(j), standardDataBeenlist));
                }

            }
        }


        // Leaf items get an empty list rather than null.
        xiangBean.xiangList = xiangBeanList;
        return xiangBean;
    }


}
