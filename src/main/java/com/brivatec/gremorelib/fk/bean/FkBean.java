package com.brivatec.gremorelib.fk.bean;

import android.text.TextUtils;

import com.brivatec.gremorelib.oututils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Risk switches of one user group in the config (1 = item checked), and also the device's own
 * findings (1 = item present): ts developer options, xj emulator, vp VPN, ip/sb/ns no SIM, cd
 * charging, cl screen always on, rt root, py Wi-Fi proxy; bm/wbm black/white package lists.
 */
public class FkBean {
    public int adOpenFlag;
    public int ts;
    public int xj;
    public int vp;
    public int ip;
    public int sb;
    public int ns;
    public int cd;
    public int cl;
    public int rt;
    public int py;
    public int ys;
    public int yst;
    public int record;
    public int riskAdFlag;
    public String bm;
    public String wbm;

    /** Some item checked by this config is present on the device. */
    public boolean isHasRisk(FkBean device) {
        if (device == null) {
            return false;
        }
        return ts == 1 && device.ts == 1 || xj == 1 && device.xj == 1 || vp == 1 && device.vp == 1
                || ns == 1 && device.ns == 1 || cd == 1 && device.cd == 1 || cl == 1 && device.cl == 1
                || rt == 1 && device.rt == 1 || py == 1 && device.py == 1;
    }

    /** A checked item is present, or a black-listed app is installed. */
    public boolean isHighRisk(FkBean device) {
        return isHasRisk(device) || isHitBlackApp();
    }

    public boolean isHitBlackApp() {
        for (String pkg : getBbm()) {
            if (AppUtils.isAppInstalled(pkg)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getBmKeyList() {
        return split(bm);
    }

    public List<String> getBbm() {
        return split(bm);
    }

    public List<String> getWbm() {
        return split(wbm);
    }

    public static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (TextUtils.isEmpty(list)) {
            return items;
        }
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }
}
