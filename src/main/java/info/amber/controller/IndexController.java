/*
 * Serves the landing page: the root path, /index, or any single-segment path not claimed by a more
 * specific mapping logs a debug line and renders the index view.
 */
package info.amber.controller;

import info.kiwi.kit.LogKit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Index Controller
 */
@Controller
public class IndexController {

    @RequestMapping(value = {"*", "/", "/index"})
    public String index(HttpServletRequest request) {
        LogKit.debug("vpay index");


        return "index";
    }

}
