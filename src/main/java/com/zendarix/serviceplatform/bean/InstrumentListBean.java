package com.zendarix.serviceplatform.bean;

/**
 * One kind of instrument of a testing organisation and how many it holds, as listed in the
 * instrumentList of testing/getInfoById and regulatoryTesting/getRcodeById.
 */
public class InstrumentListBean {

    private int instrument_id;
    private String instrument_name;
    private int instrument_num;

    public int getInstrument_id() {
        return instrument_id;
    }

    public String getInstrument_name() {
        return instrument_name;
    }

    public int getInstrument_num() {
        return instrument_num;
    }
}
