/*
 * Builds reference-code alert indications for a managed system (CEC) or one of its partitions
 * (LPAR), and registers or deregisters indication callbacks. activateFilter and deActivateFilter
 * each fetch the reference code helper from IndicationHelperFactory, store it in the helper field
 * and hand it the callback. makeInstance creates an empty indication, which one of the two static
 * fillInstance overloads then populates. Each overload sets fixed alert fields, type, model and
 * serial split from the element's MTMS, a partition ID taken from a name, and the current time.
 * When an HMC API object is supplied, it then adds reference code words 2 to 9 and FRU call-out
 * location codes from getLparRefCode, and returns 0 or 1 to tell the caller whether to deliver the
 * indication.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.hsc.common.exceptions.PIHscClientException;
import com.ibm.hsc.rep.client.RClientObject;
import com.ibm.power.sysmgt.cim.event.IBMP_ReferenceCodeIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBMP_ReferenceCodeIndicationHelper;
import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;
import com.ibm.power.sysmgt.util.Log;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * Instances hold only the user name and the last helper fetched by the filter methods; the
 * fillInstance overloads are static and share no instance state.
 */
public class IBMP_ReferenceCodeIndicationInterface {

	// Constructor(s)

	public IBMP_ReferenceCodeIndicationInterface(String userName) {

		mUserName = userName;

	}

	/*******************************************************************************
	 * Method: authorizeFilter <br>
	 * Description: <br>
	 * Returns success for every filter.
	 * 
	 * @return boolean
	 *******************************************************************************
	 */
	public boolean authorizeFilter() {
		return true;
	}

	/*******************************************************************************
	 * Method: activateFilter <br>
	 * Description: <br>
	 * Registers the callback with the reference code indication helper.
	 * 
	 * @param callback
	 *            - the callback to register.
	 *******************************************************************************
	 */
	public void activateFilter(IBMP_ReferenceCodeIndicationCallback callback) {

		// get an instance of the helper

		this.helper = IndicationHelperFactory
				.getReferenceCodeHelper();
		// The helper field is overwritten on every call, so it always refers to whatever the
		// factory returned most recently.
		helper.register(callback);

	}

	/*******************************************************************************
	 * Method: deActivateFilter <br>
	 * Description: <br>
	 * Deregisters the callback from the reference code indication helper.
	 * 
	 * @param callback
	 *            - the callback to deregister.
	 *******************************************************************************
	 */
	public void deActivateFilter(IBMP_ReferenceCodeIndicationCallback callback) {

		// get an instance of the helper

		this.helper = IndicationHelperFactory
				.getReferenceCodeHelper();
		// The helper is fetched again rather than read from the field, so this works on an
		// instance whose activateFilter was never called.
		helper.deregister(callback);

	}

	/**
	 * Returns a new, unfilled indication; callers pass it to one of the fillInstance overloads to
	 * populate it.
	 */
	public static IBMP_ReferenceCodeIndicationInstance makeInstance() {
		return new IBMP_ReferenceCodeIndicationInstance();
	}

	/**
	 * Fills the indication for a CEC.
	 * 
	 * @return 0 if the indication is to be delivered, 1 otherwise
	 */
	public static int fillInstance(
			IBMP_ReferenceCodeIndicationInstance indication,
			IBMP_CEC_CSInstance cec, RClientObject rclientObj, String servername, HmcPegasusApi hmcapi) {

		// load all the properties into the indication

		int rc = 0;

		// These fixed values are set before the HMC query, so an indication that gets return code
		// 1 still carries them, along with the MTMS parts and the event time.
		indication.setAlertingManagedElement(cec);
		indication.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		indication.setAlertType(VAL_ALERTTYPE);
		indication.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
		indication.setProbableCause(VAL_PROBABLECAUSE);
		indication.setUniqueSystemID(VAL_UNIQUESYSTEMID);

		// The same MTMS string is split into type, model and serial here and later sent as the
		// system key in the getLparRefCode query.
		String cec_mtms = cec.getMTMS();

		indication.setType(ProviderUtils.getTypeFromMtms(cec_mtms));
		indication.setModel(ProviderUtils.getModelFromMtms(cec_mtms));
		indication.setSerialNumber(ProviderUtils
				.getSerialNumberFromMtms(cec_mtms));

		// The partition ID comes from servername, not from the cec object; together with the MTMS
		// it selects the partition whose reference code is queried.
		String cec_lparid = ProviderUtils.getLparIdFromSystemName(servername);
		indication.setLPARID(cec_lparid);
		indication.setUUID(VAL_UUID);

		indication.setSenderUUID(VAL_SENDERUUID);

		// Add the timestamp
		indication.setEventTime(Calendar.getInstance().getTime());

		// Fill in reference code etc.

		String refCode = rclientObj.getProperty("OpPanelValue")
				.toString();
		// refCode is read before the HMC query on every path, but it is only stored on the
		// indication on the two paths that return 0.
		String rmcReferenceCode2 = null;
		String rmcReferenceCode3 = null;
		String rmcReferenceCode4 = null;
		String rmcReferenceCode5 = null;
		String rmcReferenceCode6 = null;
		String rmcReferenceCode7 = null;
		String rmcReferenceCode8 = null;
		String rmcReferenceCode9 = null;

		// use mtms and lparid to get more info from HMC
		UnsignedInt32 referenceCodeWord2 = null;
		// Each word stays null unless its hex string is present and non-empty, in which case it is
		// also written to the indication.
		UnsignedInt32 referenceCodeWord3 = null;
		UnsignedInt32 referenceCodeWord4 = null;
		UnsignedInt32 referenceCodeWord5 = null;
		UnsignedInt32 referenceCodeWord6 = null;
		UnsignedInt32 referenceCodeWord7 = null;
		UnsignedInt32 referenceCodeWord8 = null;
		UnsignedInt32 referenceCodeWord9 = null;

	
		
		// Stays null when hmcapi is null; in that case the method returns 0 with the static
		// fields and the reference code filled but no words.
		Hashtable returnContent = null;
		
		if (hmcapi != null) {
		// A PIHscClientException ends the method with 1 before any reference code, word or
		// call-out is set.
		try {
			// The result is read as a Hashtable keyed by "rc", "word2" to "word9" and
			// "fru_call_out_loc_codes".
			returnContent = (Hashtable) hmcapi.getLparRefCode(cec_mtms, cec_lparid).getRetVal();
		}catch (PIHscClientException e) {
			e.printStackTrace();
			Log.logSysOut(e.toString());
			Log.log(e);
			rc=1;
			Log.logSysOut("getLparRefCode rc = " + rc + ", indication not to be delivered");
			return rc;
		}
		
		// The rc value is read through toString before parsing, so either an Integer or a numeric
		// String works; for example "0" continues filling, while "5" goes to the branch that
		// returns 1.
		if (Integer.parseInt(returnContent.get("rc").toString()) == 0){		
		
			// The operator panel value is set on this path and when there is no HMC connection,
			// so an indication that is not delivered never carries it.
			indication.setReferenceCode(refCode);

			// Each word value is cast to String, so a non-String value under a word key throws
			// ClassCastException.
			rmcReferenceCode2 = (String) returnContent.get("word2");
			rmcReferenceCode3 = (String) returnContent.get("word3");
			rmcReferenceCode4 = (String) returnContent.get("word4");
			rmcReferenceCode5 = (String) returnContent.get("word5");
			rmcReferenceCode6 = (String) returnContent.get("word6");
			rmcReferenceCode7 = (String) returnContent.get("word7");
			rmcReferenceCode8 = (String) returnContent.get("word8");
			rmcReferenceCode9 = (String) returnContent.get("word9");

			// Null and empty words are skipped. Non-hex text throws NumberFormatException.
			if (rmcReferenceCode2 != null){
				if (rmcReferenceCode2.compareTo("") != 0){
					// The whole word is parsed as hex. Eight hex digits fit in an unsigned
					// 32-bit value.
					long wordAsLong = Long.parseLong(rmcReferenceCode2,16);
					// The value is parsed into a long because Integer.parseInt would overflow
					// above 7FFFFFFF; for example "0000A0F1" gives 41201 and "FFFFFFFF" gives
					// 4294967295.
					referenceCodeWord2 = new UnsignedInt32(wordAsLong);
					indication.setWord2(referenceCodeWord2);
				}			
			}
			// Words 3 to 9 follow the same pattern independently, so a missing word 5 leaves only
			// word 5 unset while the others are still filled.
			if (rmcReferenceCode3 != null){
				if (rmcReferenceCode3.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode3,16);
					referenceCodeWord3 = new UnsignedInt32(wordAsLong);
					indication.setWord3(referenceCodeWord3);
				}
			}
			if (rmcReferenceCode4 != null){
				if (rmcReferenceCode4.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode4,16);
					referenceCodeWord4 = new UnsignedInt32(wordAsLong);
					indication.setWord4(referenceCodeWord4);
				}
			}
			if (rmcReferenceCode5 != null){
				if (rmcReferenceCode5.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode5,16);
					referenceCodeWord5 = new UnsignedInt32(wordAsLong);
					indication.setWord5(referenceCodeWord5);
				}
			}
			if (rmcReferenceCode6 != null){
				if (rmcReferenceCode6.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode6,16);
					referenceCodeWord6 = new UnsignedInt32(wordAsLong);
					indication.setWord6(referenceCodeWord6);
				}
			}
			if (rmcReferenceCode7 != null){
				if (rmcReferenceCode7.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode7,16);
						referenceCodeWord7 = new UnsignedInt32(wordAsLong);
					indication.setWord7(referenceCodeWord7);
				}
			}
			if (rmcReferenceCode8 != null){
				if (rmcReferenceCode8.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode8,16);
					referenceCodeWord8 = new UnsignedInt32(wordAsLong);
					indication.setWord8(referenceCodeWord8);
				}
			}
			if (rmcReferenceCode9 != null){
				if (rmcReferenceCode9.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode9,16);
					referenceCodeWord9 = new UnsignedInt32(wordAsLong);
					indication.setWord9(referenceCodeWord9);
				}
			}
			
			// A null array and an empty array both give the indication a null call-out list, so
			// consumers never receive an empty list.
			String[] arrayCecFRUCallOuts = (String[]) returnContent.get("fru_call_out_loc_codes");
			
			if (arrayCecFRUCallOuts == null){
				indication.setFRUCallOuts(null);
			}else{
				if (arrayCecFRUCallOuts.length != 0){		
					// The location codes are copied into a Vector in array order, and each one is
					// logged with its index.
					List listCecFRUCallOuts = new Vector();
					Log.logSysOut("st length is " + arrayCecFRUCallOuts.length);
					for (int i=0; i < arrayCecFRUCallOuts.length; i++){
						listCecFRUCallOuts.add(arrayCecFRUCallOuts[i]);
						Log.logSysOut("cec fru loc code " + i + " is " + arrayCecFRUCallOuts[i]);
					}
					indication.setFRUCallOuts(listCecFRUCallOuts);
				}else{
					indication.setFRUCallOuts(null);
				}
			}
			// rc is still 0 here, so the filled indication is delivered.
			return  rc;
		}
		else{
			// A non-zero HMC rc rejects the indication without setting the reference code or any
			// word.
			rc = 1;
			Log.logSysOut("getLparRefCode rc = " + rc + ", indication not to be delivered");
			return rc;
		}				
	}else{
		// Without an HMC API there is no query, so the indication is delivered with the operator
		// panel value but no words or call-outs.
		indication.setReferenceCode(refCode);
		return rc;
	}	
		

	}

	/**
	 * Fills the indication for an LPAR.
	 * 
	 * @return 0 if the indication is to be delivered, 1 otherwise
	 */
	public static int fillInstance(
			IBMP_ReferenceCodeIndicationInstance indication,
			IBMP_LPAR_CSInstance lpar, RClientObject rclientObj, String lparname, HmcPegasusApi hmcapi) {

		// load all the properties into the indication

		int rc = 0;

		// This overload follows the same steps as the CEC overload, but the alerting element is
		// the partition and the partition ID comes from lparname.
		indication.setAlertingManagedElement(lpar);
		indication.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		indication.setAlertType(VAL_ALERTTYPE);
		indication.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
		indication.setProbableCause(VAL_PROBABLECAUSE);
		indication.setUniqueSystemID(VAL_UNIQUESYSTEMID);

		String lpar_mtms = lpar.getMTMS();

		indication.setType(ProviderUtils.getTypeFromMtms(lpar_mtms));
		indication.setModel(ProviderUtils.getModelFromMtms(lpar_mtms));
		indication.setSerialNumber(ProviderUtils
				.getSerialNumberFromMtms(lpar_mtms));

		// The partition ID and the partition's MTMS together form the key for the getLparRefCode
		// query.
		String lpar_lparid = ProviderUtils.getLparIdFromSystemName(lparname);
		indication.setLPARID(lpar_lparid);
		indication.setUUID(VAL_UUID);

		indication.setSenderUUID(VAL_SENDERUUID);

		// Add the timestamp
		indication.setEventTime(Calendar.getInstance().getTime());

		// Fill in reference code etc.

		String refCode = rclientObj.getProperty("OpPanelValue")
				.toString();
		String rmcReferenceCode2 = null;
		String rmcReferenceCode3 = null;
		String rmcReferenceCode4 = null;
		String rmcReferenceCode5 = null;
		String rmcReferenceCode6 = null;
		String rmcReferenceCode7 = null;
		String rmcReferenceCode8 = null;
		String rmcReferenceCode9 = null;

		// use mtms and lparid to get more info from HMC
		UnsignedInt32 referenceCodeWord2 = null;
		UnsignedInt32 referenceCodeWord3 = null;
		UnsignedInt32 referenceCodeWord4 = null;
		UnsignedInt32 referenceCodeWord5 = null;
		UnsignedInt32 referenceCodeWord6 = null;
		UnsignedInt32 referenceCodeWord7 = null;
		UnsignedInt32 referenceCodeWord8 = null;
		UnsignedInt32 referenceCodeWord9 = null;

		Hashtable returnContent = null;
		
		// When hmcapi is null, this returns 0 with the reference code but no words filled.
		if (hmcapi != null) {
		try {
			// The retrieved Hashtable has the same keys as in the CEC overload.
			returnContent = (Hashtable) hmcapi.getLparRefCode(lpar_mtms, lpar_lparid).getRetVal();
	
		}catch (PIHscClientException e) {
			e.printStackTrace();
			Log.logSysOut(e.toString());
			Log.log(e);
			rc=1;
			Log.logSysOut("getLparRefCode rc = " + rc + ", indication not to be delivered");
			return rc;
		}
		
		// Only an rc of 0 continues filling; any other value returns 1 without storing refCode.
		if (Integer.parseInt(returnContent.get("rc").toString()) == 0){		
		
			indication.setReferenceCode(refCode);

			rmcReferenceCode2 = (String) returnContent.get("word2");
			rmcReferenceCode3 = (String) returnContent.get("word3");
			rmcReferenceCode4 = (String) returnContent.get("word4");
			rmcReferenceCode5 = (String) returnContent.get("word5");
			rmcReferenceCode6 = (String) returnContent.get("word6");
			rmcReferenceCode7 = (String) returnContent.get("word7");
			rmcReferenceCode8 = (String) returnContent.get("word8");
			rmcReferenceCode9 = (String) returnContent.get("word9");

			if (rmcReferenceCode2 != null){
				if (rmcReferenceCode2.compareTo("") != 0){
					// The whole word is parsed as hex, as in the CEC overload.
					long wordAsLong = Long.parseLong(rmcReferenceCode2,16);
					referenceCodeWord2 = new UnsignedInt32(wordAsLong);
					indication.setWord2(referenceCodeWord2);
				}			
			}
			// Words 3 to 9 are handled like word 2: null or empty values are skipped, and each is
			// parsed as hex into an UnsignedInt32.
			if (rmcReferenceCode3 != null){
				if (rmcReferenceCode3.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode3,16);
					referenceCodeWord3 = new UnsignedInt32(wordAsLong);
					indication.setWord3(referenceCodeWord3);
				}
			}
			if (rmcReferenceCode4 != null){
				if (rmcReferenceCode4.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode4,16);
					referenceCodeWord4 = new UnsignedInt32(wordAsLong);
					indication.setWord4(referenceCodeWord4);
				}
			}
			if (rmcReferenceCode5 != null){
				if (rmcReferenceCode5.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode5,16);
					referenceCodeWord5 = new UnsignedInt32(wordAsLong);
					indication.setWord5(referenceCodeWord5);
				}
			}
			if (rmcReferenceCode6 != null){
				if (rmcReferenceCode6.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode6,16);
					referenceCodeWord6 = new UnsignedInt32(wordAsLong);
					indication.setWord6(referenceCodeWord6);
				}
			}
			if (rmcReferenceCode7 != null){
				if (rmcReferenceCode7.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode7,16);
					referenceCodeWord7 = new UnsignedInt32(wordAsLong);
					indication.setWord7(referenceCodeWord7);;
				}
			}
			if (rmcReferenceCode8 != null){
				if (rmcReferenceCode8.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode8,16);
					referenceCodeWord8 = new UnsignedInt32(wordAsLong);
					indication.setWord8(referenceCodeWord8);
				}
			}
			if (rmcReferenceCode9 != null){
				if (rmcReferenceCode9.compareTo("") != 0){
					long wordAsLong = Long.parseLong(rmcReferenceCode9,16);
					referenceCodeWord9 = new UnsignedInt32(wordAsLong);
					indication.setWord9(referenceCodeWord9);
				}
			}
			
			// Null and empty call-out arrays both produce a null list on the indication.
			String[] arrayLparFRUCallOuts = (String[]) returnContent.get("fru_call_out_loc_codes");
			
			if (arrayLparFRUCallOuts == null){
				indication.setFRUCallOuts(null);
			}else{
				if (arrayLparFRUCallOuts.length != 0){
					// Unlike the CEC overload, this loop logs each code but not the array length.
					List listLparFRUCallOuts = new Vector();;
					for (int i=0; i < arrayLparFRUCallOuts.length; i++){
						listLparFRUCallOuts.add(arrayLparFRUCallOuts[i]);
						Log.logSysOut("lpar fru loc code " + i + " is " + arrayLparFRUCallOuts[i]);
					}
					indication.setFRUCallOuts(listLparFRUCallOuts);
				}else{
					indication.setFRUCallOuts(null);
				}
				
			}
			return rc;
			
		}else{
			// Static fields, MTMS parts, the partition ID and the event time are already set on
			// the indication when it is rejected here.
			rc = 1;
			Log.logSysOut("getLparRefCode rc = " + rc + ", indication not to be delivered");
			return rc;
		}	
		}else{
			// No HMC query is made; the indication carries the operator panel value and the fixed
			// fields only.
			indication.setReferenceCode(refCode);
			return rc;
		}
		
	}

	// Constants
	private final static UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(
			2);
	/**
	 * Like VAL_ALERTINGELEMENTFORMAT, VAL_PERCEIVEDSEVERITY and VAL_PROBABLECAUSE, this is written
	 * unchanged into every indication by both fillInstance overloads.
	 */
	private final static UnsignedInt16 VAL_ALERTTYPE = new UnsignedInt16(1);
	private final static UnsignedInt16 VAL_PERCEIVEDSEVERITY = new UnsignedInt16(
			4);
	private final static UnsignedInt16 VAL_PROBABLECAUSE = new UnsignedInt16(0);
	/**
	 * These string values are copied as they are into the unique system ID, UUID and sender UUID
	 * of every filled indication.
	 */
	private final static String VAL_UNIQUESYSTEMID = "0";
	private final static String VAL_UUID = "0";
	private final static String VAL_SENDERUUID = "0";
	private final static String VAL_CEC_LPARID = "0";

	private String mUserName;
	/**
	 * Stays null until activateFilter or deActivateFilter runs, then holds the factory's most
	 * recent result.
	 */
	private IBMP_ReferenceCodeIndicationHelper helper = null;

}
