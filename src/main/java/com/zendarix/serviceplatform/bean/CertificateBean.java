package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatoryTesting/getInstrumentDetailById: the certificate files of one instrument.
 * type is the file extension (doc, docx, pdf or an image one).
 */
public class CertificateBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
