/*
 * Handles the /user pages for listing, showing, saving and deleting users, handing all storage to
 * UserService. Read actions put data into the model map for the user/list and user/detail views.
 * Write actions redirect back to the list and carry a result text under Constant.MESSAGE as a
 * flash attribute, so it is available for one redirect only.
 */
package info.amber.controller;

import info.amber.base.Constant;
import info.amber.entity.profile.UserInfo;
import info.amber.service.profile.UserService;
import info.kiwi.kit.LogKit;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/user")
public class UserController {

    @Autowired
    private UserService userService;

    @RequestMapping(value = {"", "*"})
    public String index() {
        // A relative redirect, so the target depends on the request path: from /user it resolves
        // to /user/list.
        return "redirect:user/list";
    }

    @RequestMapping("/list")
    public String list(Map<String, Object> map, Model model, ModelMap modelMap) {

        LogKit.info("访问用户列表");
        List<UserInfo> list = userService.list();
        map.put("list", list);

        return "user/list";
    }

    @RequestMapping("/{id}")
    public String getUserById(@PathVariable long id, Map<String, Object> map) {
        LogKit.info("id is :" + id);
        UserInfo userInfo = userService.getById(id, UserInfo.class);
        // getById gives null when no row has this id; answering 404 keeps the detail view from
        // rendering an empty user.
        if (userInfo == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        LogKit.info("user's name is :" + userInfo.getName());
        map.put("user", userInfo);
        return "user/detail";
    }

    @RequestMapping("/save")
    public String save(UserInfo userInfo, RedirectAttributes redirectAttributes) {

        try {
            // validate throws IllegalArgumentException for a null or empty field, so save is
            // skipped and the error text plus the submitted user are flashed back instead.
            validate(userInfo);
            LogKit.info("保存用户");
            userService.save(userInfo);
            redirectAttributes.addFlashAttribute(Constant.MESSAGE, "操作成功");
        } catch (IllegalArgumentException e) {
            redirectAttributes.addFlashAttribute(Constant.MESSAGE, e.getMessage());
            redirectAttributes.addFlashAttribute("user", userInfo);
        }

        // Relative to /user/save this lands on /user/list after both success and validation
        // failure.
        return "redirect:list";
    }

    @RequestMapping("/delete/{id}")
    public String delete(@PathVariable long id, RedirectAttributes redirectAttributes) {

        LogKit.info("删除用户");
        userService.delete(id);
        redirectAttributes.addFlashAttribute(Constant.MESSAGE, "操作成功");

        // The extra ../ offsets the id segment: from /user/delete/5 it resolves to /user/list.
        return "redirect:../list";
    }

    /**
     * Checks run in order and stop at the first empty field, so only that field's message is
     * reported.
     */
    private void validate(UserInfo userInfo) {

        Validate.notEmpty(userInfo.getName(), "INVAILD NAME");
        Validate.notEmpty(userInfo.getAccount(), "INVALID ACCOUNT");
        Validate.notEmpty(userInfo.getPassword(), "INVALID PASSWORD");
    }

}
