/*
 * Holds the details of one grid assist request and lets Android pass it between components as a
 * Parcelable. Its fields are read from and written to a Parcel in one fixed sequence. The boolean
 * travels as a single byte, and the document list goes last as a typed list.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.DocumentBean;

import java.util.List;

public class GridAssistDetailsBean implements Parcelable{

  public String requesttime;//请求时间
  public String lianxidianhua;//联系电话
  public String faqirenname;//发起人姓名
  public String faqiren;//发起人
  public String type;//类型
  public String state;//状态
  public String dengjizhuzhi;//被执行人登记地址
  public String neirong;//内容
  public String gridId;//网格id
  public String anjianbiaoshi;//案件标识
  public String chengbanrenname;//承办人姓名
  public String chengbanren;//承办人
  public String chengbanfayuan;//承办法院
  public String chengbanfayuanname;//承办法院名称
  public String id;
  public String anhao;//案号
  public String read;
  public String shenfenzhenghaoma;//身份证号码
  public String beizhixingren;//被执行人
  public String gridUserId;//网格员ID
  public boolean isNewRecord;
  public List<DocumentBean> wenShuList;//文书

  public GridAssistDetailsBean() {
  }

  /**
   * Rebuilds the object by reading fields in exactly the order writeToParcel writes them. Adding,
   * removing or reordering a field in one place but not the other shifts every later read onto the
   * wrong value.
   */
  protected GridAssistDetailsBean(Parcel in) {
    id = in.readString();
    // Any nonzero byte reads as true, matching the 1 or 0 written below.
    isNewRecord = in.readByte() != 0;
    anjianbiaoshi = in.readString();
    anhao = in.readString();
    chengbanfayuan = in.readString();
    chengbanren = in.readString();
    chengbanrenname = in.readString();
    beizhixingren = in.readString();
    shenfenzhenghaoma = in.readString();
    dengjizhuzhi = in.readString();
    gridId = in.readString();
    gridUserId = in.readString();
    requesttime = in.readString();
    lianxidianhua = in.readString();
    type = in.readString();
    state = in.readString();
    neirong = in.readString();
    faqiren = in.readString();
    faqirenname = in.readString();
    chengbanfayuanname = in.readString();
    read = in.readString();
    // A null list written by writeTypedList comes back as null, not as an empty list.
    wenShuList = in.createTypedArrayList(DocumentBean.CREATOR);
  }

  /**
   * Parcelable requires this; Android uses it to build instances and arrays when unparcelling.
   */
  public static final Creator<GridAssistDetailsBean> CREATOR = new Creator<GridAssistDetailsBean>() {
    @Override
    public GridAssistDetailsBean createFromParcel(Parcel in) {
      return new GridAssistDetailsBean(in);
    }

    @Override
    public GridAssistDetailsBean[] newArray(int size) {
      return new GridAssistDetailsBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeByte((byte) (isNewRecord ? 1 : 0));
    parcel.writeString(anjianbiaoshi);
    parcel.writeString(anhao);
    parcel.writeString(chengbanfayuan);
    parcel.writeString(chengbanren);
    parcel.writeString(chengbanrenname);
    parcel.writeString(beizhixingren);
    parcel.writeString(shenfenzhenghaoma);
    parcel.writeString(dengjizhuzhi);
    parcel.writeString(gridId);
    parcel.writeString(gridUserId);
    parcel.writeString(requesttime);
    parcel.writeString(lianxidianhua);
    parcel.writeString(type);
    parcel.writeString(state);
    parcel.writeString(neirong);
    parcel.writeString(faqiren);
    parcel.writeString(faqirenname);
    parcel.writeString(chengbanfayuanname);
    parcel.writeString(read);
    // This must stay last to line up with the constructor, which reads the list after the read
    // field.
    parcel.writeTypedList(wenShuList);
  }
}
